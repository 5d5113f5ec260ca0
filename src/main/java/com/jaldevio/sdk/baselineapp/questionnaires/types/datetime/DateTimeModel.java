/*
 * Backs a questionnaire question whose answer is a date, a time or both, picked through the
 * platform date and time picker dialogs. The constructor takes the display type, the 12- or
 * 24-hour style and the display patterns from the first configuration's DateTimeSettings, or else
 * from the DisplayParameters JSON, and then loads any stored answer. Each picker callback updates
 * its own Calendar, merges both through getDateTime and stores the result as a string in the
 * config_date_format pattern. getDateAnswer and getTimeAnswer parse that string back and reformat
 * it with the display patterns. The dateSet and timeSet flags feed hasLocalErrors, and onClear
 * resets them together with the answer.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.types.datetime;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.crashlytics.android.Crashlytics;
import com.jaldevio.sdk.baselineapp.BR;
import com.jaldevio.sdk.baselineapp.R;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnairePageInterface;
import com.jaldevio.sdk.baselineapp.questionnaires.types.QuestionModel;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionAnswerSession;
import com.jaldevio.sdk.core.datalayer.questionnaire.QuestionError;
import com.jaldevio.sdk.core.util.LanguageUtil;
import com.jaldevio.sdk.core.util.TimeUtil;
import com.jaldevio.sdk.db.model.DateTimeSettings;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeModel extends QuestionModel implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    /**
     * The last picked parts. getDateTime reads only the day, month and year from date and only the
     * clock fields from time, so either one may be null before its picker has been used.
     */
    private Calendar time;
    private Calendar date;
    private String dateFormat;
    private String timeFormat;
    public ObservableBoolean showClear = new ObservableBoolean(false);
    /**
     * Record whether each part has been picked, for the both-or-neither check in hasLocalErrors.
     */
    private boolean timeSet = false;
    private boolean dateSet = false;

    /**
     * Holds "12" or "24". It stays "24" unless the configuration says otherwise, and it decides
     * between the "HH:mm" and "hh:mma" time patterns.
     */
    private String twentyFourHourFormat = "24";

    /**
     * Comes from DisplayParameters Behaviour or from DateTimeSettings Metric; only the value 3
     * adds the both-parts check in hasLocalErrors.
     */
    private int displayType;

    public DateTimeModel(Context context, QuestionAnswerSession questionAnswerSession, String languageId,
                         QuestionnairePageInterface callback) {

        super(context, questionAnswerSession, languageId, callback);

        // DateTimeSettings on the first configuration takes priority; the JSON display parameters
        // are read only when there is no configuration list, it is empty, or its first entry has
        // no settings.
        if (questionAnswerSession.getQuestion().Configurations == null
                || questionAnswerSession.getQuestion().Configurations.isEmpty()
                || questionAnswerSession.getQuestion().Configurations.get(0).DateTimeSettings == null) {
            TimeDateDisplayParams displayParameter;
            if (questionAnswerSession.getQuestion().DisplayParameters != null) {
                // Gson returns null for JSON such as an empty string, so a default
                // TimeDateDisplayParams stands in and its getters supply the fallback values.
                displayParameter = new Gson().fromJson(questionAnswerSession.getQuestion().DisplayParameters, TimeDateDisplayParams.class);
                if (displayParameter == null) displayParameter = new TimeDateDisplayParams();
            } else {
                displayParameter = new TimeDateDisplayParams();
            }

            this.displayType = displayParameter.Behaviour;
            this.twentyFourHourFormat = displayParameter.getTwentyFourHourFormat();
            if (displayParameter.DateFormat != null && !displayParameter.DateFormat.isEmpty()) {
                this.dateFormat = displayParameter.getDateFormat();
            } else {
                this.dateFormat = getContext().getString(R.string.config_date_format);
            }
            // "24" gives "HH:mm", so 13:05 shows as "13:05"; anything else gives "hh:mma", so it
            // shows as "01:05PM" in an English locale.
            if (this.twentyFourHourFormat.equals("24")) {
                this.timeFormat = "HH:mm";
            } else {
                this.timeFormat = "hh:mma";
            }
        } else {
            // If anything in this branch throws, the exception is logged and any field not yet
            // assigned keeps its default.
            try {
                DateTimeSettings dateTimeSettings = questionAnswerSession.getQuestion().Configurations.get(0).DateTimeSettings;
                this.displayType = dateTimeSettings.Metric;
                if (dateTimeSettings.DateFormat == null || dateTimeSettings.DateFormat.isEmpty()) {
                    this.dateFormat = getContext().getString(R.string.config_date_format);
                } else {
                    this.dateFormat = dateTimeSettings.DateFormat;
                }

                // Style 0 means 12-hour and 1 means 24-hour; any other value leaves the default
                // "24".
                switch (dateTimeSettings.TimeHourStyle) {
                    case 0:
                        this.twentyFourHourFormat = "12";
                        break;
                    case 1:
                        this.twentyFourHourFormat = "24";
                        break;
                }

                if (this.twentyFourHourFormat.equals("24")) {
                    this.timeFormat = "HH:mm";
                } else {
                    this.timeFormat = "hh:mma";
                }

                // Brings a date pattern that carries a time into line with the hour style. For
                // example "dd/MM/yyyy HH:mm" in 12-hour mode becomes "dd/MM/yyyy hh:mma". The
                // replacement is case sensitive, so the month field "MM" is left alone.
                if (twentyFourHourFormat.equals("24")) {
                    this.dateFormat = this.dateFormat.replace("hh", "HH");
                    this.dateFormat = this.dateFormat.replace("mma", "mm");
                } else {
                    this.dateFormat = this.dateFormat.replace("HH", "hh");
                    this.dateFormat = this.dateFormat.replace("mm", "mma");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                e.printStackTrace();
            }
        }

        // A stored answer counts as both date and time being set, so the both-or-neither check in
        // hasLocalErrors passes for it, and picking only one part keeps the other. Clear is offered
        // only on optional questions.
        if (getAnswer() != null && !getAnswer().isEmpty()) {
            date = Calendar.getInstance();
            // Answers are stored in the config_date_format resource pattern, not in the display
            // dateFormat, so they are parsed with that same pattern here.
            date.setTime(TimeUtil.dateTimeToDate(getAnswer(), getContext().getString(R.string.config_date_format)));
            time = date;
            showClear.set(!this.questionAnswerSession.getQuestion().IsRequired);
            dateSet = true;
            timeSet = true;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // A fresh Calendar with its clock zeroed; only its day, month and year are used when
        // merging in getDateTime.
        date = Calendar.getInstance();
        date.set(Calendar.DATE, day);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.YEAR, year);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        // If no time has been picked yet, time is null and the merged value keeps the current
        // clock time. Picking day 5 at 14:32 with no time set stores day 5 at 14:32 and some
        // seconds.
        Date dateTime = getDateTime(date, time);
        dateSet = true;
        // Stored in the config_date_format pattern, which is the same pattern the constructor and
        // the display getters use to parse it back.
        setAnswer(TimeUtil.convertDateToStringFormat(getContext().getString(R.string.config_date_format), dateTime));
        showClear.set(!this.questionAnswerSession.getQuestion().IsRequired);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Seconds and milliseconds are zeroed so that the merged answer carries only hour and
        // minute.
        time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);

        Date dateTime = getDateTime(date, time);
        timeSet = true;
        setAnswer(TimeUtil.convertDateToStringFormat(getContext().getString(R.string.config_date_format), dateTime));
        showClear.set(!this.questionAnswerSession.getQuestion().IsRequired);
    }

    @Bindable
    public String getQuestion() {
        return LanguageUtil.getContentFromTranslation(this.languageId, this.questionAnswerSession.getQuestion().QuestionContent);
    }

    @Bindable
    public String getTimeAnswer() {
        // An empty answer shows the default button label; otherwise the stored string is parsed
        // and reformatted with timeFormat.
        String answerValue = getAnswer();
        if (answerValue == null || answerValue.isEmpty()) {
            return this.getContext().getString(R.string.questionnaire_date_time_time_button_default);
        } else {
            Date answerDate = TimeUtil.dateTimeToDate(answerValue, getContext().getString(R.string.config_date_format));
            return getTimeString(answerDate);
        }
    }

    @Bindable
    public String getDateAnswer() {
        // The same flow as getTimeAnswer, except that the reformatting uses the possibly adjusted
        // dateFormat.
        String answerValue = getAnswer();
        if (answerValue == null || answerValue.isEmpty()) {
            return this.getContext().getString(R.string.questionnaire_date_time_date_button_default);
        } else {
            Date answerDate = TimeUtil.dateTimeToDate(answerValue, getContext().getString(R.string.config_date_format));
            return getDateString(answerDate);
        }
    }

    @Bindable
    public String getDateFormat() {
        return this.dateFormat;
    }

    @Bindable
    public String getTwentyFourHourFormat() {
        return twentyFourHourFormat;
    }

    @Bindable
    public String getTimeFormat() {
        return this.timeFormat;
    }

    @Bindable
    public int getDisplayType() {
        return displayType;
    }

    @Override
    public QuestionError hasLocalErrors() {
        // For display type 3 an answer with only one part picked is rejected. For example, dateSet
        // true and timeSet false returns INVALID_ANSWER, while both false or both true defer to
        // the parent's checks.
        if (this.displayType == 3) {
            if ((dateSet || timeSet) && (!dateSet || !timeSet)) {
                return new QuestionError(getQuestionId(), getSupportedQuestionType(), "INVALID_ANSWER");
            } else {
                return super.hasLocalErrors();
            }
        } else {
            return super.hasLocalErrors();
        }
    }

    private String getTimeString(Date date) {
        // Uses the default locale, so the AM/PM marker in the "hh:mma" pattern follows the device
        // language.
        SimpleDateFormat timeFormatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
        String timeString = timeFormatter.format(date);

        if (timeString != null) {
            return timeString;
        } else {
            return getContext().getString(R.string.questionnaire_date_time_time_button_default);
        }

    }

    private String getDateString(Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(this.dateFormat, Locale.getDefault());
        String dateString = dateFormatter.format(date);

        if (dateString != null) {
            return dateString;
        } else {
            return getContext().getString(R.string.questionnaire_date_time_date_button_default);
        }

    }

    /**
     * Starts from the current moment and overwrites the date fields, the clock fields or both with
     * whichever Calendars are not null; with both null it returns the current time.
     */
    private Date getDateTime(Calendar dateCalendar, Calendar timeCalendar) {
        Calendar dateTime = Calendar.getInstance();
        if (dateCalendar != null) {
            dateTime.set(Calendar.DATE, dateCalendar.get(Calendar.DATE));
            dateTime.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH));
            dateTime.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR));
        }
        if (timeCalendar != null) {
            dateTime.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
            dateTime.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
            dateTime.set(Calendar.SECOND, timeCalendar.get(Calendar.SECOND));
            dateTime.set(Calendar.MILLISECOND, timeCalendar.get(Calendar.MILLISECOND));
        }

        return dateTime.getTime();
    }

    /**
     * Resets the answer to empty and clears both flags. The date and time Calendars are kept, so a
     * later pick of one part is merged with the previously picked other part.
     */
    public void onClear() {
        showClear.set(false);
        setAnswer("");

        timeSet = false;
        dateSet = false;
        // Rebinds both buttons so they fall back to their default labels.
        notifyPropertyChanged(BR.timeAnswer);
        notifyPropertyChanged(BR.dateAnswer);
    }
}
