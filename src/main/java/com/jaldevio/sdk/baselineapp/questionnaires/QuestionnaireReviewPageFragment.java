/*
 * Builds its rows from the screen's data layer. updateReviewPage walks every question of every
 * page, creates a ReviewModel for each, records in the parallel list shown whether the question
 * gets the full or the hidden row layout, then refreshes the adapter. The adapter uses the layout
 * id itself as the view type, inflates the matching binding and sets the row's vm variable. The
 * host activity, cast in onAttach, supplies the data layer and navigator and receives this page as
 * its ReviewPageController, through which it can call updateReviewPage again.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.BR;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.types.review.ReviewModel;
import com.jaldevio.sdk.baselineapp.utils.SHIUtilsKt;
import com.jaldevio.sdk.core.datalayer.QuestionnaireDataLayer;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnairePage;
import com.jaldevio.sdk.core.datalayer.questionnaire.SupportedQuestionType;
import com.jaldevio.sdk.db.model.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * The review page: a row per question with its answer; a tap on a row goes back to its page.
 * Questions that show no answer (headings, labels, disabled questions) get the hidden row.
 */
public class QuestionnaireReviewPageFragment extends Fragment implements ReviewPageController {

    /**
     * The host activity must implement this, or the cast in onAttach fails.
     */
    public interface QuestionnaireReviewPageFragmentListener {
        void onAttach(ReviewPageController controller);

        void onDetach(ReviewPageController controller);

        QuestionnaireDataLayer getQuestionnaireDataLayer();

        QuestionnaireNavigator getQuestionnaireNavigator();
    }

    private static final String USER_ID = "USER_ID";

    private QuestionnaireReviewPageFragmentListener listener;
    /**
     * rows and shown always have the same length and order, so position i in both describes the
     * same question.
     */
    private final List<ReviewModel> rows = new ArrayList<>();
    private final List<Boolean> shown = new ArrayList<>();
    private final RecyclerView.Adapter<RowHolder> adapter = new RecyclerView.Adapter<RowHolder>() {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is a layout resource id from getItemViewType, so it can be passed straight
            // to DataBindingUtil.inflate.
            return new RowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // executePendingBindings binds at once rather than on the next frame, so a recycled
            // row does not briefly show the previous question's answer.
            holder.binding.setVariable(BR.vm, rows.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemViewType(int position) {
            return shown.get(position) ? R.layout.questiontype_review : R.layout.questiontype_review_hidden;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    private static class RowHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        RowHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * userId may be null. In that case updateReviewPage falls back to the data layer's
     * getSubjectSync() with no argument.
     */
    public static Fragment getInstance(String userId) {
        Bundle arguments = new Bundle();
        arguments.putString(USER_ID, userId);
        QuestionnaireReviewPageFragment fragment = new QuestionnaireReviewPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (QuestionnaireReviewPageFragmentListener) context;
        listener.onAttach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_questionnaire_page, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The rows are rebuilt each time a view is created, so a recreated page shows the current
        // answers.
        updateReviewPage();
        return recyclerView;
    }

    @Override
    public void onDetach() {
        listener.onDetach(this);
        super.onDetach();
    }

    @Override
    public void updateReviewPage() {
        QuestionnaireDataLayer dataLayer = listener.getQuestionnaireDataLayer();
        String userId = getArguments().getString(USER_ID);
        // The subject is needed for its language id, which is passed to each ReviewModel.
        Subject subject = userId != null ? dataLayer.getSubjectSync(userId) : dataLayer.getSubjectSync();
        // Both lists are cleared together so they stay aligned.
        rows.clear();
        shown.clear();
        for (QuestionnairePage page : dataLayer.getPages()) {
            for (QuestionAnswerSession question : page.getQuestions()) {
                SupportedQuestionType type = SupportedQuestionType.get(question.getQuestion().QuestionType);
                rows.add(new ReviewModel(getContext(), question, subject.Language.Id, listener.getQuestionnaireNavigator()));
                // For example, a LABEL, HEADING or SPLASH question gets false and the hidden
                // layout. So does an answerable question for which checkQuestionDisabled, run over
                // its own page's questions, returns true.
                shown.add(type != SupportedQuestionType.LABEL && type != SupportedQuestionType.HEADING && type != SupportedQuestionType.SPLASH
                        && !SHIUtilsKt.checkQuestionDisabled(page.getQuestions(), question.getGlobalQuestionId()));
            }
        }
        // A full refresh is used because the number of rows and their layouts can both change.
        adapter.notifyDataSetChanged();
    }
}
