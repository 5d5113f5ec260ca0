/*
 * Shows one page of questions in a RecyclerView whose layout manager and adapter come from a
 * QuestionnairePageVM built for each view. The host activity, cast to
 * QuestionnairePageFragmentListener in onAttach, supplies the data layer and navigator. It is told
 * of onAttach and onDetach together with the flow step id, so the screen can reach this page's
 * scrollToQuestion and showErrors. The fragment's resume, pause and view-destroy callbacks are
 * passed on to the view model.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.core.datalayer.QuestionnaireDataLayer;

import java.util.Map;

/**
 * One question page: the questions of a flow step in a list. It registers itself with the screen
 * under its flow step Id while attached.
 */
public class QuestionnairePageFragment extends Fragment implements QuestionnairePageController {

    /**
     * The host activity must implement this, because both this page and the end page cast it to
     * this type.
     */
    public interface QuestionnairePageFragmentListener {
        void onAttach(String id, QuestionnairePageController controller);

        void onDetach(String id, QuestionnairePageController controller);

        QuestionnaireDataLayer getQuestionnaireDataLayer();

        QuestionnaireNavigator getQuestionnaireNavigator();

        QuestionnaireVM getViewModel();
    }

    private static final String FLOW_STEP_ID = "FLOW_STEP_ID";
    private static final String USER_ID = "USER_ID";

    private QuestionnairePageFragmentListener listener;
    private QuestionnairePageVM viewModel;
    private RecyclerView recyclerView;

    /**
     * Both ids travel in the arguments so they survive recreation. getFlowStepId and onCreateView
     * read the arguments without a null check, so this factory must be used.
     */
    public static Fragment getInstance(String flowStepId, String userId) {
        Bundle arguments = new Bundle();
        arguments.putString(FLOW_STEP_ID, flowStepId);
        arguments.putString(USER_ID, userId);
        QuestionnairePageFragment fragment = new QuestionnairePageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private String getFlowStepId() {
        return getArguments().getString(FLOW_STEP_ID);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement the listener.
        listener = (QuestionnairePageFragmentListener) context;
        // Registration happens before any view exists. scrollToQuestion and showErrors use
        // viewModel and recyclerView, which are set only in onCreateView, so they need the view to
        // have been created.
        listener.onAttach(getFlowStepId(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built here, not in onCreate: a restored fragment is created before the screen's data layer.
        viewModel = new QuestionnairePageVM(getContext().getApplicationContext(), listener.getQuestionnaireNavigator(), getFlowStepId(),
                getArguments().getString(USER_ID));
        viewModel.setDataLayer(listener.getQuestionnaireDataLayer());
        viewModel.onCreateVM(savedInstanceState);
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_questionnaire_page, container, false);
        recyclerView.setLayoutManager(viewModel.layoutManager);
        recyclerView.setAdapter(viewModel.adapter);
        viewModel.onCreateViewVM(savedInstanceState);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResumeVM();
    }

    @Override
    public void onPause() {
        // The view model is paused before super.onPause, the reverse order of onResume.
        viewModel.onPauseVM();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        viewModel.onDestroyVM();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Unregisters under the same flow step id that onAttach used, read again from the
        // arguments.
        listener.onDetach(getFlowStepId(), this);
        super.onDetach();
    }

    public QuestionnairePageVM getViewModel() {
        return viewModel;
    }

    @Override
    public void scrollToQuestion(String questionId) {
        // The result of indexOfQuestionId is used directly as an adapter position.
        recyclerView.scrollToPosition(viewModel.indexOfQuestionId(questionId));
    }

    @Override
    public void showErrors(Map<String, String> errors) {
        viewModel.showErrors(errors);
    }
}
