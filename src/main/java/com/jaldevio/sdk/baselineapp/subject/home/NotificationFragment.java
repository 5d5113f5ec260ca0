/*
 * Shows the notifications tab by wiring three lists and their empty-state texts to
 * NotificationsVM. The view model is created once in onCreate with the host activity as
 * HomeNavigator, and each lifecycle call is forwarded to it. It supplies every adapter, layout
 * manager and observable that the views follow.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;

/**
 * The notifications tab: today's questionnaires, the recent messages and the upcoming site
 * visits, filled from NotificationsVM.
 */
public class NotificationFragment extends Fragment {

    private NotificationsVM viewModel;

    public static Fragment getInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the hosting activity does not implement HomeNavigator.
        viewModel = new NotificationsVM(requireActivity(), (HomeNavigator) getActivity());
        viewModel.onCreateVM(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // The questionnaire adapter only exists once onCreateViewVM has run.
        viewModel.onCreateViewVM(savedInstanceState);

        // Each list takes its own layout manager from the view model, since one layout manager can
        // serve only one RecyclerView.
        RecyclerView questionnaires = view.findViewById(R.id.home_questionnaire_list);
        questionnaires.setLayoutManager(viewModel.getQuestionnaireLayoutManager());
        questionnaires.setAdapter(viewModel.getQuestionnaireAdapter());
        RecyclerView messages = view.findViewById(R.id.home_message_list);
        messages.setLayoutManager(viewModel.getMessageLayoutManager());
        messages.setAdapter(viewModel.getMessageAdapter());
        RecyclerView visits = view.findViewById(R.id.home_visit_list);
        visits.setLayoutManager(viewModel.getUpComingVisitsLayoutManager());
        visits.setAdapter(viewModel.getUpComingVisitsAdapter());

        // The section title follows the view model's text field and is updated on the main thread.
        ObservableViews.text(view.findViewById(R.id.home_questionnaires_title), viewModel.getTodaysQuestionnairesTitle());
        // With visibleWhen false, the empty text shows while hasQuestionnaires is false and is
        // gone once it turns true.
        ObservableViews.visible(view.findViewById(R.id.home_no_questionnaires), viewModel.getHasQuestionnaires(), false);
        ObservableViews.visible(view.findViewById(R.id.home_no_messages), viewModel.getHasMessages(), false);
        // The visits section's empty text is driven by hasEvents.
        ObservableViews.visible(view.findViewById(R.id.home_no_visits), viewModel.getHasEvents(), false);

        // Taps on the section titles go to the view model's handlers; row taps go through the
        // adapters.
        view.findViewById(R.id.home_messages_title).setOnClickListener(v -> viewModel.onClickMessages());
        view.findViewById(R.id.home_visits_title).setOnClickListener(v -> viewModel.onUpComingVisitsClicked());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model resumes after the fragment, and it pauses and is destroyed before the
        // fragment.
        viewModel.onResumeVM();
    }

    @Override
    public void onPause() {
        viewModel.onPauseVM();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        viewModel.onDestroyVM();
        super.onDestroy();
    }
}
