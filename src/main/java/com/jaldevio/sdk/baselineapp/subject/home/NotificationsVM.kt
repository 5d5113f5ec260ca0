/*
 * Drives the home notifications section: while resumed, it subscribes to the data layer's message,
 * today's-questionnaire and site-visit streams, trims each list to what is shown, and pushes the
 * result into the bound adapters and the `has…` visibility flags. `onCreateViewVM` must run before
 * `onResumeVM`, because it creates the questionnaire adapter that every questionnaire refresh
 * uses. A handler re-runs the questionnaire processing at each minute boundary while resumed, and
 * pausing cancels it.
 */
package com.jaldevio.sdk.baselineapp.subject.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldevio.sdk.baselineapp.R
import com.jaldevio.sdk.baselineapp.base.BaseViewModel
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsEvent
import com.jaldevio.sdk.baselineapp.utils.Analytics.AnalyticsHelper
import com.jaldevio.sdk.baselineapp.utils.getAllQuestionnairesIncludingOngoing
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer
import com.jaldevio.sdk.db.model.Event
import com.jaldevio.sdk.db.model.Message
import com.jaldevio.sdk.db.model.Questionnaire
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class NotificationsVM(context: Context, navigator: HomeNavigator) :
    BaseViewModel<SubjectDataLayer, HomeNavigator>(context, navigator) {
    @get:Bindable
    val questionnaireLayoutManager = LinearLayoutManager(context)

    @get:Bindable
    val messageLayoutManager = LinearLayoutManager(context)

    @get:Bindable
    val upComingVisitsLayoutManager = LinearLayoutManager(context)

    @get:Bindable
    val messageAdapter = RecentMessagesAdapter(context, navigator)

    @get:Bindable
    val upComingVisitsAdapter = UpComingVisitsAdapter(context, navigator)

    /**
     * Assigned in `onCreateViewVM`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    @get:Bindable
    lateinit var questionnaireAdapter: NotificationQuestionnaireAdapter

    /**
     * Stays null until the first emission of today's questionnaires, so a timer tick before that
     * passes null on to `getAllQuestionnairesIncludingOngoing`.
     */
    private var questionnaires: List<Questionnaire>? = null
    var hasQuestionnaires =
        ObservableBoolean(false)
    var hasMessages = ObservableBoolean(false)
    var hasEvents =
        ObservableBoolean(false)
    var todaysQuestionnairesTitle =
        ObservableField("")
    /**
     * Offset into the current minute, read each time the refresh is scheduled. For example,
     * at 12:00:42.300 it is 42300 ms.
     */
    private val millisPastMinute
        get() = Calendar.getInstance()[Calendar.MILLISECOND] + Calendar.getInstance()[Calendar.SECOND] * 1000
    /**
     * The no-argument `Handler` binds to the looper of the thread constructing this object, and
     * the runnable runs there.
     */
    private val handler =
        Handler()
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            processQuestionnaires()
            // Reposts itself, so refreshes repeat every minute until `onPauseVM` removes it.
            handler.postDelayed(this, 60000)
        }
    }

    private var recentMessages: List<Message>? = null

    override fun onCreateViewVM(bundle: Bundle?) {
        super.onCreateViewVM(bundle)
        // The subject's language id is handed to the questionnaire adapter.
        val language = dataLayer.getSubjectSync(2).Language.Id
        questionnaireAdapter = NotificationQuestionnaireAdapter(context, navigator, dataLayer, language)
    }

    override fun onResumeVM() {
        super.onResumeVM()
        todaysQuestionnairesTitle.set(
            context.getString(
                R.string.subject_home_notifications_questionnaires_title,
                context.getString(R.string.Assessments)
            ).uppercase(Locale.getDefault())
        )
        // Aligns the first refresh to the next minute boundary: at 12:00:42.300 the delay is 60000
        // - 42300 = 17700 ms, so it fires at 12:01:00, then every 60 s.
        handler.postDelayed(runnable, (1000 * 60 - millisPastMinute).toLong())
        // Each stream is observed on the main thread, so the observable fields and adapters are
        // only touched there.
        register(
            dataLayer.listenForMessages(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { messages: List<Message> ->
                    recentMessages = messages
                    processRecentMessages()
                }
        )
        register(dataLayer.listenForThisDayQuestionnaires()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { todaysQuestionnaires ->
                questionnaires = todaysQuestionnaires
                processQuestionnaires()
            }
        )
        register(
            dataLayer.listenForSiteVisits(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { visits: List<Event> ->
                    val upcomingVisits = ArrayList<Event>()
                    // Because `maxCount` never exceeds the list size, the cap is effectively
                    // three. With five visits, two past and three future, it is 3 and all three
                    // future ones are kept.
                    val maxCount = Math.min(3, visits.size)
                    for (i in visits.indices) {
                        // Only visits strictly after the current time qualify, and a null
                        // `TimelineDateTime` throws here. The loop stops once `maxCount` visits
                        // are collected.
                        if (visits[i].TimelineDateTime!!.after(Calendar.getInstance().time)) {
                            if (upcomingVisits.size >= maxCount) {
                                break
                            }
                            upcomingVisits.add(visits[i])
                        }
                    }
                    hasEvents.set(!upcomingVisits.isEmpty())
                    upComingVisitsAdapter.processList(upcomingVisits)
                }
        )
    }

    override fun onPauseVM() {
        super.onPauseVM()
        // Stops the minute refresh while paused; the next `onResumeVM` schedules it again from the
        // next minute boundary.
        handler.removeCallbacks(runnable)
    }

    private fun processQuestionnaires() {
        val allQuestionnaires = getAllQuestionnairesIncludingOngoing(context, questionnaires)
        hasQuestionnaires.set(!allQuestionnaires.isEmpty())
        questionnaireAdapter.processList(allQuestionnaires)
    }

    /**
     * Shows at most the first three messages. A null list, before the first emission, leaves the
     * flag and adapter untouched.
     */
    private fun processRecentMessages() {
        var maxCount = 0
        if (recentMessages != null) {
            maxCount = recentMessages!!.size
            val messages: MutableList<Message> = ArrayList()
            val min = Math.min(3, maxCount)
            for (i in 0 until min) {
                messages.add(recentMessages!![i])
            }
            hasMessages.set(!recentMessages!!.isEmpty())
            messageAdapter.processList(messages)
        }
    }

    override fun getDataLayerInstance(
        context: Context,
        bundle: Bundle?
    ): SubjectDataLayer {
        return SubjectDataLayer(context)
    }

    /**
     * Logs the analytics event before handing navigation to the navigator; the same order holds
     * for the visits click below.
     */
    fun onClickMessages() {
        AnalyticsHelper.getInstance(context)
            .logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_NOTIFICATION_MESSAGE_CLICKED)
        navigator.onMessagesTitleClicked()
    }

    fun onUpComingVisitsClicked() {
        AnalyticsHelper.getInstance(context)
            .logDateTimeEvent(AnalyticsEvent.SUBJECT_HOME_NOTIFICATION_EVENT_CLICKED)
        navigator.onSiteVisitsTitleClicked()
    }
}
