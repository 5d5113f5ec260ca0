/*
 * Lists questionnaires in a RecyclerView, sorted by translated name. processList turns each
 * QuestionnaireData into an item view model holding the plain-text translated name, then hands the
 * whole set to replaceAll of the sorted-list base class. The comparator and equality check set up
 * in init decide row order and whether two items hold the same content. View holders only push a
 * view model into the data-bound row layout.
 */
package com.jaldevio.sdk.baselineapp.subject.viewallquestionnaires

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jaldevio.sdk.baselineapp.R
import com.jaldevio.sdk.baselineapp.databinding.ViewAllQuestionnairesListItemBinding
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireData
import com.jaldevio.sdk.baselineapp.utils.MedicationOngoingConstants
import com.jaldevio.sdk.baselineapp.utils.SortedListAdapter
import com.jaldevio.sdk.baselineapp.utils.StringUtils
import com.jaldevio.sdk.baselineapp.utils.SymptomOngoingConstants
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer
import com.jaldevio.sdk.core.util.LanguageUtil

class ViewAllQuestionnairesAdapter(private val context: Context
                                   , private val navigator: ViewAllQuestionnairesNavigator
                                   , private val dataLayer: SubjectDataLayer
                                   , private val languageId : String)
        : SortedListAdapter<ViewAllQuestionnairesItemVM, ViewAllQuestionnairesAdapter.ListItemViewHolder>(ViewAllQuestionnairesItemVM::class.java, null) {

    init {
        // Rows are ordered by questionnaireName alone; see OrderComparator.
        comparator = OrderComparator()

        // Items compare equal only when ID, start date and status all match, so a change in name
        // alone does not make them unequal.
        setEqualComparers(object: SortedListAdapter.iCompare<ViewAllQuestionnairesItemVM> {
            override fun areEqual(vm1: ViewAllQuestionnairesItemVM, vm2: ViewAllQuestionnairesItemVM): Boolean {
                return (vm1.questionnaireID.get().equals(vm2.questionnaireID.get()))
                        && (vm1.dateStarted.get().equals(vm2.dateStarted.get()))
                        && (vm1.questionnaireStatus.get().equals(vm2.questionnaireStatus.get()))
            }
        })
    }

    /**
     * Both holder and item must be non-null; a null throws from the !! assertion.
     */
    override fun onBindViewHolderWithItem(holder: ListItemViewHolder?, position: Int, item: ViewAllQuestionnairesItemVM?) {
        holder!!.bind(item!!)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ListItemViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val binding = DataBindingUtil
        .inflate<ViewAllQuestionnairesListItemBinding>(inflater, R.layout.view_all_questionnaires_list_item, viewGroup,
        false)
        return ListItemViewHolder(binding)
    }

    fun processList(questionnaires: List<QuestionnaireData>) {

        for (i in 0 until itemCount) {
            get(i)
        }

        val results = ArrayList<ViewAllQuestionnairesItemVM>(questionnaires.size)
        for (questionnaire: QuestionnaireData in questionnaires) {
            // Ongoing assessments show their ongoing type after the name
            if(questionnaire.globalId == MedicationOngoingConstants.AssessmentGlobalId
                || questionnaire.globalId == SymptomOngoingConstants.AssessmentGlobalId) {
                // The name is translated for languageId and stripped of HTML; for the two ongoing
                // assessments " - " and ongoingType are appended, so name "Diary" with ongoingType
                // "Headache" shows "Diary - Headache".
                results.add(ViewAllQuestionnairesItemVM(context, navigator, questionnaire.id, questionnaire.globalId, questionnaire.date, questionnaire.ongoingType, questionnaire.ongoingOtherType,
                    StringUtils.fromHtmlToString(LanguageUtil.getContentFromTranslation(languageId, questionnaire.name)) + " - " + questionnaire.ongoingType, dataLayer))
            }
            else {
                results.add(ViewAllQuestionnairesItemVM(context, navigator, questionnaire.id, questionnaire.globalId, questionnaire.date, questionnaire.ongoingType, questionnaire.ongoingOtherType,
                    StringUtils.fromHtmlToString(LanguageUtil.getContentFromTranslation(languageId, questionnaire.name)), dataLayer))
            }
        }
        // The full list goes to the base class in one call, which replaces the adapter's contents.
        replaceAll(results)
    }

    inner class ListItemViewHolder(private val binding: ViewAllQuestionnairesListItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewAllQuestionnairesItemVM) {
            binding.model = model
        }
    }

    inner class OrderComparator: Comparator<ViewAllQuestionnairesItemVM> {
        override fun compare(p1: ViewAllQuestionnairesItemVM?, p2: ViewAllQuestionnairesItemVM?): Int {
            // String.compareTo is case-sensitive, so "Zinc" sorts before "aspirin"; a null item or
            // name throws.
            return p1!!.questionnaireName.get()!!.compareTo(p2!!.questionnaireName.get()!!)
        }
    }
}
