package com.jaldevio.sdk.baselineapp.utils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A RecyclerView adapter over a list kept in the comparator's order (the given order when there
 * is none). replaceAll keeps the current instance of every new item that the equal comparer
 * reports equal to it, so rows that did not change keep their bound model.
 */
public abstract class SortedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface iCompare<T> {
        boolean areEqual(T item1, T item2);
    }

    private final List<T> items = new ArrayList<>();
    private Comparator<T> comparator;
    private iCompare<T> equalComparers;

    /**
     * @param itemClass the item type, as the subclasses name it
     */
    public SortedListAdapter(Class<T> itemClass, @Nullable Comparator<T> comparator) {
        this.comparator = comparator;
    }

    protected abstract void onBindViewHolderWithItem(VH holder, int position, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolderWithItem(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T get(int position) {
        return items.get(position);
    }

    public Comparator<T> getComparator() {
        return comparator;
    }

    public void setComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    public void setEqualComparers(iCompare<T> equalComparers) {
        this.equalComparers = equalComparers;
    }

    public void replaceAll(List<T> newItems) {
        List<T> previous = new ArrayList<>(items);
        List<T> result = new ArrayList<>(newItems.size());
        for (T item : newItems) {
            T kept = item;
            for (Iterator<T> it = previous.iterator(); it.hasNext(); ) {
                T old = it.next();
                if (equalComparers != null ? equalComparers.areEqual(old, item) : old.equals(item)) {
                    kept = old;
                    it.remove();
                    break;
                }
            }
            result.add(kept);
        }
        if (comparator != null) {
            Collections.sort(result, comparator);
        }
        items.clear();
        items.addAll(result);
        notifyDataSetChanged();
    }
}
