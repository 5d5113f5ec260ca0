/*
 * Supplies the fragments for the questionnaire pager. With n question pages, positions 0 to n-1
 * are question pages, n is the end page and n+1 is the review page, so the count is n+2 even when
 * there are no pages. add appends pages, and remove and removeItemsUntilPage trim pages from the
 * end. Each change calls notifyDataSetChanged, and because getItemPosition returns POSITION_NONE
 * the pager rebuilds its fragments. instantiateItem records fragments by position so that
 * getCurrentPageError can check the models on a page.
 */
package com.jaldevio.sdk.baselineapp.questionnaires;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionError;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionnairePage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FragmentStatePagerAdapter for the questionnaire screen: the question pages, then the end page, then the review page.
 */
public class QuestionnaireFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * This id is passed to every question page fragment and to the review fragment.
     */
    private final String userId;
    private final boolean showReview;
    /**
     * Stores each instantiated fragment by position. A re-instantiated position overwrites its
     * entry, and this class never removes entries.
     */
    private final Map<Integer, Fragment> listOfFragments = new HashMap<>();
    private List<QuestionnairePage> listOfPages = new ArrayList<>();

    public QuestionnaireFragmentPagerAdapter(FragmentManager fm, String userId, boolean showReview) {
        super(fm);
        this.userId = userId;
        this.showReview = showReview;
    }

    public void add(QuestionnairePage page) {
        listOfPages.add(page);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 3 pages give a count of 5, with the end page at 3 and the review page at 4.
        return listOfPages.size() + 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == listOfPages.size() + 1) {
            return QuestionnaireReviewPageFragment.getInstance(userId);
        }

        if (position == listOfPages.size()) {
            return QuestionnaireEndFragment.newInstance(showReview);
        }

        return QuestionnairePageFragment.getInstance(listOfPages.get(position).getDBFlowStep().Id, userId);
    }

    /**
     * Instantiates the item and keeps a reference to its fragment by position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final Fragment result = (Fragment) super.instantiateItem(container, position);
        listOfFragments.put(position, result);
        return result;
    }

    public QuestionnairePage getPage(int position) {

        return listOfPages.get(position);
    }

    public int getPageIndex(QuestionnairePage page) {
        return listOfPages.indexOf(page);
    }

    public int getEndPageIndex() {
        return listOfPages.size();
    }

    public int getReviewPageIndex() {
        return listOfPages.size() + 1;
    }

    /**
     * Returns -1 when there are no pages.
     */
    public int getLastPage() {
        return listOfPages.size() - 1;
    }

    @Override
    public int getItemPosition(@NonNull Object o) {
        // Every fragment is reported as changed, so after notifyDataSetChanged the pager recreates
        // them all and they match the current page list.
        return POSITION_NONE;
    }

    public void remove() {
        if (listOfPages.size() > 0)
            listOfPages.remove(listOfPages.size() - 1);
        notifyDataSetChanged();
    }

    public void removeItemsUntilPage(int index) {
        // Removes pages from the end down to and including index, which leaves pages 0 to index-1.
        // Example: 5 pages and index 2 removes pages 4, 3 and 2, leaving 2. If index is at least
        // the size, nothing is removed.
        for (int i = listOfPages.size() - 1; i > index - 1; i--) {
            listOfPages.remove(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first local error in question order, or null for the end or review position and
     * for positions not yet instantiated.
     */
    public QuestionError getCurrentPageError(int position) {
        Fragment supportFragment = listOfFragments.get(position);

        if (supportFragment instanceof QuestionnairePageFragment) {
            QuestionnairePageVM pageVM = ((QuestionnairePageFragment) supportFragment).getViewModel();

            // Checks the models in adapter order and stops at the first one that reports a local
            // error.
            for (int i = 0; i < pageVM.adapter.getItemCount(); i++) {
                QuestionError error = pageVM.adapter.get(i).hasLocalErrors();

                if (error != null) {
                    return error;
                }
            }
        }

        return null;
    }

}
