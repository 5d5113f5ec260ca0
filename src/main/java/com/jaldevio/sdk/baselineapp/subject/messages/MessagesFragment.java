/*
 * Lists every stored message, listening to the data layer only between onResume and onPause so the
 * list updates while the screen is showing. Row taps start MessageDetailsActivity with the message
 * id, and an empty text replaces the list when there are no messages.
 */
package com.jaldevio.sdk.baselineapp.subject.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.subject.home.RecentMessagesAdapter;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.db.model.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * All the subject's messages; a tap opens the message's details.
 */
public class MessagesFragment extends Fragment {

    /**
     * Unlike dispose, clear leaves it usable, so each onResume can add a new subscription.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SubjectDataLayer dataLayer;
    private RecentMessagesAdapter adapter;
    private TextView emptyText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataLayer = new SubjectDataLayer(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subject_list, container, false);
        // The override replaces the adapter's only use of its navigator, so the null navigator is
        // never read.
        adapter = new RecentMessagesAdapter(requireContext(), null) {
            @Override
            protected void onItemClicked(Message message) {
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                // The key must match what MessageDetailsActivity reads.
                intent.putExtra("MESSAGE_ID", message.Id);
                startActivity(intent);
            }
        };
        RecyclerView list = view.findViewById(R.id.subject_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        emptyText = view.findViewById(R.id.subject_list_empty);
        emptyText.setText(R.string.home_no_messages);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscription for each resume; the earlier one was disposed in onPause.
        disposables.add(dataLayer.listenForMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    // Each emission replaces the whole list, and the empty text shows only when
                    // the list is empty.
                    adapter.processList(messages);
                    emptyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                }));
    }

    @Override
    public void onPause() {
        // Disposes the subscription so no update reaches the views while paused.
        disposables.clear();
        super.onPause();
    }
}
