/*
 * A RecyclerView adapter that shows questionnaire rows as NotificationQuestionItemVM models, kept
 * sorted by questionnaire name. processList takes a fresh list of QuestionnaireData and either has
 * the current rows refresh their status in place or rebuilds every row through replaceAll. Each
 * view holder inflates the home_notification_questionnaire layout and binds its model, so the
 * row's views follow the model's observable fields.
 */
package com.jaldevio.sdk.baselineapp.subject.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jaldevio.sdk.baselineapp.R
import com.jaldevio.sdk.baselineapp.databinding.HomeNotificationQuestionnaireBinding
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireData
import com.jaldevio.sdk.baselineapp.utils.MedicationOngoingConstants
import com.jaldevio.sdk.baselineapp.utils.SortedListAdapter
import com.jaldevio.sdk.baselineapp.utils.StringUtils
import com.jaldevio.sdk.baselineapp.utils.SymptomOngoingConstants
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer
import com.jaldevio.sdk.core.util.LanguageUtil

class NotificationQuestionnaireAdapter(private val context: Context, private val navigator: HomeNavigator, private val dataLayer: SubjectDataLayer, private val languageId: String) : SortedListAdapter<NotificationQuestionItemVM, NotificationQuestionnaireAdapter.ListItemViewHolder>(NotificationQuestionItemVM::class.java, null) {

    init{
        setComparator(OrderComparator())
        // Two rows are equal only when id, start date and status label all match, so a row whose
        // status text has changed does not equal its older copy.
        setEqualComparers(object : SortedListAdapter.iCompare<NotificationQuestionItemVM> {
            override fun areEqual(vm: NotificationQuestionItemVM, vm1: NotificationQuestionItemVM): Boolean {
                return vm.id.get() == vm1.id.get() && vm.dateStarted.get() == vm1.dateStarted.get() && vm.questionnaireStatus.get() == vm1.questionnaireStatus.get()
            }
        })
    }

    inner class OrderComparator : Comparator<NotificationQuestionItemVM> {
        override fun compare(o1: NotificationQuestionItemVM?, o2: NotificationQuestionItemVM?): Int {
            // Both names are forced non-null and compared with String.compareTo, which is ordinal
            // and case-sensitive, so "Zeta" sorts before "alpha". An ongoing row named "Diary -
            // daily" sorts after a plain "Diary".
            return o1!!.questionnaireName.get()!!.compareTo(o2!!.questionnaireName.get()!!)
        }
    }

    override fun onBindViewHolderWithItem(holder: ListItemViewHolder?, position: Int, item: NotificationQuestionItemVM?) {
        holder!!.bind(item!!)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ListItemViewHolder {
        val binding: HomeNotificationQuestionnaireBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.home_notification_questionnaire, viewGroup, false)
        return ListItemViewHolder(binding)
    }

    fun processList(questionnaires: List<QuestionnaireData>) {
        var needsReplaceAll = false
        // The rows are refreshed in place only when the counts match and the start date of every
        // current row appears somewhere in the new list. The match is by date alone, not by id.
        if (questionnaires.size == itemCount) {
            // Refresh in place while every item still matches a questionnaire date
            for (i in 0 until itemCount) {
                if (questionnaires.any { it.date == get(i).dateStarted.get() }) {
                    get(i).refreshQuestionnaireStatus()
                } else {
                    // The first unmatched row stops the loop. Rows before it have already been
                    // refreshed, but all rows are then replaced anyway.
                    needsReplaceAll = true
                    break
                }
            }
        } else {
            // A count mismatch always forces a rebuild. When both the adapter and the new list are
            // empty, the loop does not run and nothing changes.
            needsReplaceAll = true
        }

        if (needsReplaceAll) {
            // Ongoing questionnaires get " - " and their ongoing type appended to the translated
            // name, so "Diary" with type "daily" becomes "Diary - daily".
            this.replaceAll(questionnaires.map { data: QuestionnaireData -> if(data.globalId == MedicationOngoingConstants.AssessmentGlobalId || data.globalId == SymptomOngoingConstants.AssessmentGlobalId){
                    NotificationQuestionItemVM(context, navigator, data.id, data.globalId, StringUtils.fromHtmlToString(LanguageUtil.getContentFromTranslation(languageId, data.name)) + " - " + data.ongoingType, data.date, data.ongoingType, data.ongoingOtherType, dataLayer)
                } else {
                    NotificationQuestionItemVM(context, navigator, data.id, data.globalId, StringUtils.fromHtmlToString(LanguageUtil.getContentFromTranslation(languageId, data.name)), data.date, data.ongoingType, data.ongoingOtherType, dataLayer)
                }
            })
        }
    }

    inner class ListItemViewHolder(private val binding: HomeNotificationQuestionnaireBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: NotificationQuestionItemVM) {
            // Setting the model lets the layout's bindings read the view model's observable fields
            // directly.
            binding.model = model
        }
    }
}
