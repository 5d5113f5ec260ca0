/*
 * Hosts a ViewAllQuestionnairesFragmentVM that it creates with each view and passes the fragment
 * lifecycle to the VM hooks. The none-found text follows the VM's questionnairesEmpty flag through
 * a property callback. The adapter and the none-found message are taken from the VM again on each
 * resume, after onResumeVM has run.
 */
package com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;

/**
 * The list of all questionnaires, with the "none found" text while the list is empty.
 */
public class ViewQuestionnairesFragment extends Fragment {

    private ViewAllQuestionnairesFragmentVM viewModel;
    private RecyclerView recyclerView;
    private TextView noneFound;

    public static Fragment getInstance() {
        return new ViewQuestionnairesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the host activity implements
        // ViewAllQuestionnairesNavigator.
        viewModel = new ViewAllQuestionnairesFragmentVM(requireContext(), (ViewAllQuestionnairesNavigator) getActivity());
        viewModel.onCreateVM(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_view_questionnaires, container, false);
        recyclerView = view.findViewById(R.id.rvQuestionnaireList);
        recyclerView.setLayoutManager(viewModel.getQuestionnaireLayoutManager());
        noneFound = view.findViewById(R.id.tvQuestionnairesNoneFound);
        // Registered before onCreateViewVM so that changes the VM makes there reach the view; the
        // callback fires only on changes, so until the first change the text keeps its layout
        // visibility.
        viewModel.questionnairesEmpty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                noneFound.setVisibility(viewModel.questionnairesEmpty.get() ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.onCreateViewVM(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResumeVM();
        recyclerView.setAdapter(viewModel.getQuestionnaireAdapter());
        // Read once per resume and not observed, so a change while the screen is resumed shows
        // only at the next resume.
        noneFound.setText(viewModel.noQuestionnaires.get());
    }

    @Override
    public void onPause() {
        viewModel.onPauseVM();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Bound to the view rather than the fragment, matching creation in onCreateView: each new
        // view gets a new VM.
        viewModel.onDestroyVM();
        super.onDestroyView();
    }
}
