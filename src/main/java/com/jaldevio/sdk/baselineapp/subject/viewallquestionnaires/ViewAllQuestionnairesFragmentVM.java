/*
 * A view model for the full questionnaire list. On each resume it reads the subject's language
 * code synchronously and builds a new adapter with that code. It then sets the empty-list message
 * and registers a stream of all questionnaires. Each emission sets the empty flag and gives the
 * adapter the list as expanded by getAllQuestionnairesIncludingOngoing.
 */
package com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.base.BaseViewModel;
import com.jaldevio.sdk.baselineapp.utils.SHIUtilsKt;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ViewAllQuestionnairesFragmentVM extends BaseViewModel<SubjectDataLayer, ViewAllQuestionnairesNavigator> {

    /**
     * Stays null until the first onResumeVM, so getQuestionnaireAdapter returns null before then.
     * It is replaced on every resume.
     */
    private ViewAllQuestionnairesAdapter questionnaireAdapter;
    public ObservableBoolean questionnairesEmpty = new ObservableBoolean(false);
    public ObservableField<String> noQuestionnaires = new ObservableField<>("");


    public ViewAllQuestionnairesFragmentVM(Context context, ViewAllQuestionnairesNavigator navigator) {
        super(context, navigator);
    }


    @Override
    public void onCreateViewVM(@Nullable Bundle savedInstanceState) {
        super.onCreateViewVM(savedInstanceState);
    }

    @Override
    protected SubjectDataLayer getDataLayerInstance(Context context, Bundle arguments) {
        return new SubjectDataLayer(context);
    }

    public ViewAllQuestionnairesAdapter getQuestionnaireAdapter() {
        return questionnaireAdapter;
    }

    @Bindable
    public LinearLayoutManager getQuestionnaireLayoutManager() {
        // Each call returns a new layout manager bound to the current context.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onResumeVM() {
        super.onResumeVM();


        // A synchronous read on the calling thread. The language Id is taken from the returned
        // subject before the adapter is built, because the adapter needs it.
        String languageCode = getDataLayer().getSubjectSync(2).Language.Id;
        questionnaireAdapter = new ViewAllQuestionnairesAdapter(getContext(), getNavigator(), getDataLayer(), languageCode);

        // The Assessments string is lowercased and inserted into the none-found error format.
        noQuestionnaires.set(getContext().getString(R.string.subject_questionnaires_error_none_found, getContext().getString(R.string.Assessments).toLowerCase()));

        register(dataLayer -> dataLayer.listenForAllQuestionnaires()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionnaires -> {

                    // The empty flag looks at the raw list size, before the ongoing expansion
                    // below. An empty emission therefore shows the message even if the expansion
                    // adds rows.
                    if (questionnaires.size() == 0) {
                        questionnairesEmpty.set(true);
                    } else {
                        questionnairesEmpty.set(false);
                    }

                    questionnaireAdapter.processList(SHIUtilsKt.getAllQuestionnairesIncludingOngoing(getContext(), questionnaires));

                }));
    }

}
