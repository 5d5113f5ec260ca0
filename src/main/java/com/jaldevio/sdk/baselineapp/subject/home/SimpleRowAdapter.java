/*
 * Holds its items in one list, inflates a home_list_row for each position and fills it from the
 * subclass's getTitle and getSubtitle. Subclasses either replace everything through processList,
 * or edit items directly and send their own notify call.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevio.sdk.baselineapp.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the plain lists of the subject screens: each item is one home_list_row with a title
 * and a subtitle, and a tap on the row is handed to onItemClicked.
 */
public abstract class SimpleRowAdapter<T> extends RecyclerView.Adapter<SimpleRowAdapter.RowHolder> {

    /**
     * Protected so subclasses can edit it; such edits are not shown until a notify method is
     * called.
     */
    protected final List<T> items = new ArrayList<>();

    protected abstract String getTitle(T item);

    protected abstract String getSubtitle(T item);

    /**
     * Does nothing by default, so taps on the rows of a subclass without an override are ignored.
     */
    protected void onItemClicked(T item) {
    }

    /**
     * Replaces the shown items with the given list.
     */
    public void processList(List<T> list) {
        items.clear();
        // Copies the elements, so later changes to the caller's list do not reach the adapter; the
        // list must not be null.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public static String formatDate(Date date) {
        // Null gives the empty string, which onBindViewHolder treats as no subtitle; otherwise the
        // result is a medium date with a short time in the default locale.
        return date == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        T item = items.get(position);
        String subtitle = getSubtitle(item);
        holder.title.setText(getTitle(item));
        holder.subtitle.setText(subtitle);
        holder.subtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        // Set again on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> onItemClicked(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            subtitle = itemView.findViewById(R.id.row_subtitle);
        }
    }
}
