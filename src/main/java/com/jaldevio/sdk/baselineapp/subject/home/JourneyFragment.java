/*
 * Hosts the journey timeline and its pull-to-refresh. It creates its JourneyVM once in onCreate
 * and forwards each lifecycle step to it. onCreateView wires the list and its refresh spinner from
 * the view model's layout manager, adapter and isRefreshing flag.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldevio.sdk.baselineapp.R;

/**
 * The journey tab: the timeline of JourneyVM; pulling it down refreshes events and messages.
 */
public class JourneyFragment extends Fragment {

    private JourneyVM viewModel;

    public static Fragment getInstance() {
        return new JourneyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must implement HomeNavigator, or this cast throws.
        viewModel = new JourneyVM(requireActivity(), (HomeNavigator) getActivity());
        viewModel.onCreateVM(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journey, container, false);
        // Runs the view model's view setup before its layout manager and adapter are read.
        viewModel.onCreateViewVM(savedInstanceState);

        RecyclerView journey = view.findViewById(R.id.journey_list);
        journey.setLayoutManager(viewModel.getLayoutManager());
        journey.setAdapter(viewModel.getJourneyAdapter());

        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.journey_refresh);
        // A pull calls onRefresh; the spinner stops only when isRefreshing turns false.
        refreshLayout.setOnRefreshListener(viewModel::onRefresh);
        // Sets the spinner from isRefreshing right away and again on each change, always on the
        // main thread.
        ObservableViews.onChange(viewModel.isRefreshing, () -> refreshLayout.setRefreshing(viewModel.isRefreshing.get()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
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
