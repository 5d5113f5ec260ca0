/*
 * Feeds a RecyclerView with question models and picks each row's layout from the model's exact
 * class. TYPES and LAYOUTS are parallel: a row's view type is the index of its model class in
 * TYPES, and the same index picks the layout to inflate. A new model class therefore needs an
 * entry at the same position in both. Rows are bound by setting the model as the binding's model
 * variable, and numeric rows also get a numeric keyboard when their view is created. Errors are
 * pushed onto the models, not onto the views.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.BR;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.heading.HeadingModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.measurement.MeasurementModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.nrs.NRSModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.numeric.NumericModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.select.DropDownModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.select.RadioButtonModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.vas.VASModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.yesno.YesNoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The rows of one question page, in page order. Each model class has its own view type and layout;
 * every layout binds its model as the variable "model".
 */
public class QuestionTypeAdapter extends RecyclerView.Adapter<QuestionTypeAdapter.ViewHolder> {

    private static final List<Class<?>> TYPES = Arrays.asList(TextModel.class, NumericModel.class,
            MeasurementModel.class, DateTimeModel.class, YesNoModel.class, NRSModel.class,
            RadioButtonModel.class, DropDownModel.class, VASModel.class, HeadingModel.class);
    /**
     * Text, numeric and measurement questions share the text layout; only the input type set in
     * onCreateViewHolder tells them apart.
     */
    private static final int[] LAYOUTS = {R.layout.questiontype_text, R.layout.questiontype_text,
            R.layout.questiontype_text, R.layout.questiontype_datetime, R.layout.questiontype_yes_no,
            R.layout.questiontype_nrs, R.layout.questiontype_radio_button, R.layout.questiontype_dropdown,
            R.layout.questiontype_vas, R.layout.questiontype_heading};

    private final List<QuestionModel> questions = new ArrayList<>();

    public QuestionTypeAdapter(QuestionnairePageInterface page) {
    }

    public void add(List<QuestionModel> models) {
        questions.addAll(models);
        // Every row is rebound, since only a whole-set change is reported.
        notifyDataSetChanged();
    }

    public void replaceAll(List<QuestionModel> models) {
        questions.clear();
        add(models);
    }

    public QuestionModel get(int position) {
        return questions.get(position);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Scans the list in order for the question id; returns -1 when the id is not on this page.
     */
    public int indexOfQuestionId(String questionId) {
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getQuestionId().equals(questionId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * errors maps question ids to the message to show; every other question loses its error.
     */
    public void showErrorsOnQuestions(Map<String, String> errors) {
        for (QuestionModel question : questions) {
            // A missing key gives null, which clears that question's error.
            question.showError(errors.get(question.getQuestionId()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // indexOf compares exact classes, so a model whose class is not listed in TYPES gets -1,
        // which has no matching entry in LAYOUTS.
        return TYPES.indexOf(questions.get(position).getClass());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LAYOUTS[viewType], parent, false);
        // True for NumericModel and MeasurementModel, so their text layout must hold an EditText
        // with id answerText. The flags allow input such as -12.5.
        if (NumericModel.class.isAssignableFrom(TYPES.get(viewType))) {
            EditText editText = binding.getRoot().findViewById(R.id.answerText);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setVariable(BR.model, questions.get(position));
        // Runs the bindings now rather than on the next frame, so a recycled row shows the new
        // model's values at once.
        holder.binding.executePendingBindings();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
