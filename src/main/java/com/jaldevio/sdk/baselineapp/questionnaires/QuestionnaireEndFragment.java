/*
 * Builds the end page from the showReview flag that newInstance stores in the arguments.
 * onCreateView uses the flag to label the button. On click, it casts the host activity to
 * QuestionnairePageFragmentListener and calls onEndPageAction on its screen view model.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jaldevio.sdk.baselineapp.R;

/**
 * The page after the last question page: its button submits the questionnaire, or opens the review
 * page when showReview.
 */
public class QuestionnaireEndFragment extends Fragment {

    private static final String SHOW_REVIEW = "SHOW_REVIEW";

    /**
     * This factory must be used: onCreateView reads getArguments() without a null check. The flag
     * is kept in the Bundle so it survives recreation of the fragment.
     */
    public static Fragment newInstance(boolean showReview) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(SHOW_REVIEW, showReview);
        QuestionnaireEndFragment fragment = new QuestionnaireEndFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questionnaire_end, container, false);
        Button button = view.findViewById(R.id.btnQuestionnaireEnd);
        button.setText(getArguments().getBoolean(SHOW_REVIEW) ? R.string.questionnaire_review : R.string.questionnaire_submit);
        // The host activity must implement QuestionnairePageFragmentListener, or the cast fails
        // when the button is clicked.
        button.setOnClickListener(v -> ((QuestionnairePageFragment.QuestionnairePageFragmentListener) getActivity()).getViewModel().onEndPageAction());
        return view;
    }
}
