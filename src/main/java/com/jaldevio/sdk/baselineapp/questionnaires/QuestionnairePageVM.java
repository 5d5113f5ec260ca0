/*
 * Builds the list of question models for one questionnaire page. When the data layer is set, it
 * finds the page by flow step id, takes the language from the given subject or from the default
 * subject, and fills the adapter through getModels. getModels maps each question type to a model
 * class, drops or hides disabled questions, and prefills some text questions from the navigator's
 * ongoing data. Answers come back through answeredQuestion, which notifies the data layer. For a
 * fixed set of question ids it rebuilds the whole list, so the disabled checks run again.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.base.BaseViewModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionTypeAdapter;
import com.jaldevio.sdk.baselineapp.questionnaires.types.datetime.DateTimeModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.heading.HeadingModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.measurement.MeasurementModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.nrs.NRSModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.numeric.NumericModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.select.SelectModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.text.TextModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.vas.VASModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.yesno.YesNoModel;
import com.jaldevio.sdk.baselineapp.utils.DosingRegimenConstants;
import com.jaldevio.sdk.baselineapp.utils.MedicationDiaryConstants;
import com.jaldevio.sdk.baselineapp.utils.MedicationOngoingConstants;
import com.jaldevio.sdk.baselineapp.utils.OngoingData;
import com.jaldevio.sdk.baselineapp.utils.SHIUtilsKt;
import com.jaldevio.sdk.baselineapp.utils.SymptomDiaryConstants;
import com.jaldevio.sdk.baselineapp.utils.SymptomOngoingConstants;
import com.jaldevio.sdk.core.datalayer.QuestionnaireDataLayer;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnairePage;
import com.jaldevio.sdk.core.datalayer.questionnaire.SupportedQuestionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionnairePageVM extends BaseViewModel<QuestionnaireDataLayer, QuestionnaireNavigator> implements QuestionnairePageInterface {
    /**
     * This is null until setDataLayer runs.
     */
    public QuestionnairePage currentPage;
    private final String flowStepId;
    public QuestionTypeAdapter adapter;
    public RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
    /**
     * Set in setDataLayer from the subject's language and passed to every model.
     */
    public String languageId;
    private final String subjectId;


    /**
     * The adapter is created empty here and is filled only when setDataLayer calls updateAdapter.
     */
    public QuestionnairePageVM(Context applicationContext, QuestionnaireNavigator navigator, String flowStepId, String subjectId) {
        super(applicationContext, navigator);
        this.flowStepId = flowStepId;
        this.subjectId = subjectId;
        this.adapter = new QuestionTypeAdapter(this);
    }

    @Override
    protected void setDataLayer(QuestionnaireDataLayer dataLayer) {
        super.setDataLayer(dataLayer);

        currentPage = getDataLayer().getQuestionnairePageFromFlowStepId(flowStepId);
        // A null subjectId means the language comes from the subject returned by the no-argument
        // getSubjectSync.
        if (subjectId != null) {
            languageId = getDataLayer().getSubjectSync(subjectId).Language.Id;
        } else {
            languageId = getDataLayer().getSubjectSync().Language.Id;
        }
        updateAdapter();
    }

    @Override
    protected QuestionnaireDataLayer getDataLayerInstance(Context context, @Nullable Bundle savedInstanceState) {
        // Creates no data layer of its own. It returns the one already set on this view model.
        return getDataLayer();
    }

    protected void updateAdapter() {
        List<QuestionModel> models = getModels(currentPage.getQuestions());
        // The adapter's add appends the models. A rebuild goes through replaceAll in
        // answeredQuestion instead.
        adapter.add(models);
    }

    @Override
    public void answeredQuestion(String questionId) {

        // The data layer is notified for every answer, before the id is checked.
        getDataLayer().onAnswered();

        // Rebuild the question list when one of these questions is answered
        if (questionId.equals(SymptomDiaryConstants.finishedQuestionGlobalId) ||
                questionId.equals(SymptomDiaryConstants.QuestionRecordedGlobalId) ||
                questionId.equals(MedicationDiaryConstants.finishedQuestionGlobalId) ||
                questionId.equals(MedicationDiaryConstants.QuestionUnit) ||
                questionId.equals(MedicationDiaryConstants.QuestionFrequency) ||
                questionId.equals(MedicationDiaryConstants.QuestionRoute) ||
                questionId.equals(MedicationDiaryConstants.QuestionForm) ||
                questionId.equals(MedicationDiaryConstants.QuestionMedTreatPrevent) ||
                questionId.equals(DosingRegimenConstants.QuestionReason)) {
            // Replacing the whole list recomputes the disabled flags and prefills from the current
            // answers.
            adapter.replaceAll(getModels(currentPage.getQuestions()));
            adapter.notifyDataSetChanged();
        }
    }

    protected List<QuestionModel> getModels(List<QuestionAnswerSession> source) {
        List<QuestionModel> answerModelList = new ArrayList<>();
        for (QuestionAnswerSession model : source) {
            // A question whose type has no case below gets no model and does not appear on the
            // page.
            SupportedQuestionType questionType = SupportedQuestionType.get(model.getQuestion().QuestionType);

            // The disabled check receives the full source list, so it can depend on the answers to
            // other questions on the page.
            boolean isQuestionDisabled = SHIUtilsKt.checkQuestionDisabled(source, model.getGlobalQuestionId());
            OngoingData ongoingData = getNavigator().getOngoingData();

            switch (questionType) {
                case BOOLEAN:
                    answerModelList.add(new YesNoModel(getContext(), model, languageId, this));
                    break;
                case TEXT:
                    // A text question is required only while it is enabled. A disabled one is also
                    // left out of the list further down.
                    model.getQuestion().IsRequired = !isQuestionDisabled;
                    TextModel textModel = new TextModel(getContext(), model, languageId, this);
                    // For an enabled question this sets hidden to false, but the prefill branches
                    // below can still hide it.
                    textModel.hidden.set(isQuestionDisabled);
                    // Some text questions are prefilled from the ongoing data and hidden
                    if (model.getGlobalQuestionId().equals(MedicationOngoingConstants.AnswerRecordedGlobalId) ||
                        model.getGlobalQuestionId().equals(SymptomOngoingConstants.AnswerRecordedGlobalId)) {
                        // The value comes from the ongoing data and the question is hidden, so the
                        // answer is set without the user seeing the question.
                        textModel.setAnswer(ongoingData.getValueRecorded());
                        textModel.hidden.set(true);
                    } else if (model.getGlobalQuestionId().equals(MedicationOngoingConstants.AnswerStartDateGlobalId) ||
                        model.getGlobalQuestionId().equals(SymptomOngoingConstants.AnswerStartDateGlobalId)) {
                        textModel.setAnswer(ongoingData.getStartDate());
                        textModel.hidden.set(true);
                    }
                    if (!isQuestionDisabled) {
                        answerModelList.add(textModel);
                    }
                    break;
                case TEXT_AREA:
                    // Unlike TEXT, a TEXT_AREA question gets no disabled check and no prefill, and
                    // is always added.
                    answerModelList.add(new TextModel(getContext(), model, languageId, this));
                    break;
                case DATE_TIME:
                    // Same rule as TEXT: required while enabled, and the model is dropped when
                    // disabled.
                    model.getQuestion().IsRequired = !isQuestionDisabled;
                    DateTimeModel dateTimeModel = new DateTimeModel(getContext(), model, languageId, this);
                    if (!isQuestionDisabled) {
                        answerModelList.add(dateTimeModel);
                    }
                    break;
                case NRS_SCALE:
                case VRS_SCALE:
                    answerModelList.add(new NRSModel(getContext(), model, languageId, this));
                    break;
                case NUMERIC:
                    answerModelList.add(new NumericModel(getContext(), model, languageId, this));
                    break;
                case SELECT:
                    // The select model is the only one built through a factory that also receives
                    // the navigator.
                    SelectModel selectModel = SelectModel.getSelectModel(getContext(), model, getNavigator(), languageId, this);
                    answerModelList.add(selectModel);
                    break;
                case LABEL:
                case HEADING:
                case SPLASH:
                    // Heading models receive the three ongoing values. They are dropped when
                    // disabled.
                    HeadingModel headingModel = new HeadingModel(getContext(), model, ongoingData.getStartDate(), ongoingData.getValueRecorded(),
                            ongoingData.getOtherValueRecorded(), languageId, this);
                    if (!isQuestionDisabled) {
                        answerModelList.add(headingModel);
                    }
                    break;
                case VAS_SCALE:
                    answerModelList.add(new VASModel(getContext(), model, languageId, this));
                    break;
                case DIMENSION:   // MEASUREMENT
                case TEMPERATURE:   // MEASUREMENT
                    answerModelList.add(new MeasurementModel(getContext(), model, languageId, this));
                    break;

            }
        }

        return answerModelList;
    }

    public void showErrors(Map<String, String> errors) {
        // Passes the error map to the adapter, which places each message on its question.
        this.adapter.showErrorsOnQuestions(errors);

    }

    public int indexOfQuestionId(String questionId) {
        // Returns the position of the question in the adapter's current list.
        return this.adapter.indexOfQuestionId(questionId);
    }

}
