/*
 * Builds its child views in code: the question text, a red error line hidden until setHint gets
 * text, and a row with the date and time buttons. One Calendar, picked, holds the answer being
 * edited. Each picker opens at its current value, writes the pick back into it, relabels its
 * button with the current pattern, then notifies the matching listener if one is set. The format
 * and 12/24-hour setters only affect later picks.
 */
package com.jaldevio.sdk.baselineapp.views;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevio.sdk.baselineapp.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date-time question: its text, the error hint, and a date and a time button that open the
 * pickers. A pick goes to the listeners and shows at once on the button, in the formats given.
 */
public class DateTimeView extends LinearLayout {

    private final TextView question;
    private final TextView hint;
    private final Button dateButton;
    private final Button timeButton;
    /**
     * Starts at the current moment, so the first pickers open on today and now; date and time
     * picks change only their own fields, so a time picked after a date keeps that date.
     */
    private final Calendar picked = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    private String formatDate = "dd-MMM-yyyy";
    private String formatTime = "HH:mm";
    private boolean twentyFourHour = true;

    public DateTimeView(Context context) {
        this(context, null);
    }

    public DateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        question = new TextView(context);
        hint = new TextView(context);
        hint.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
        hint.setVisibility(GONE);
        dateButton = new Button(context);
        timeButton = new Button(context);
        addView(question);
        addView(hint);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(dateButton);
        buttons.addView(timeButton);
        addView(buttons);

        // A new dialog per click, seeded from picked, so reopening shows the last pick; Calendar
        // and the picker both count months from zero, so the month passes through unchanged.
        dateButton.setOnClickListener(view -> new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            picked.set(year, month, day);
            // The label is set before the listener runs, so a listener may still replace it
            // through setDateAnswer.
            dateButton.setText(format(formatDate));
            if (dateSetListener != null) {
                dateSetListener.onDateSet(picker, year, month, day);
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).show());
        timeButton.setOnClickListener(view -> new TimePickerDialog(getContext(), (picker, hour, minute) -> {
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            timeButton.setText(format(formatTime));
            if (timeSetListener != null) {
                timeSetListener.onTimeSet(picker, hour, minute);
            }
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), twentyFourHour).show());
    }

    private String format(String pattern) {
        // Locale.getDefault() is read on each call, so month names in a pattern such as
        // "dd-MMM-yyyy" follow the default locale at the moment of the pick, the one LocaleHelper
        // sets.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(picked.getTime());
    }

    public void onDateSet(DatePickerDialog.OnDateSetListener listener) {
        this.dateSetListener = listener;
    }

    public void onTimeSet(TimePickerDialog.OnTimeSetListener listener) {
        this.timeSetListener = listener;
    }

    /**
     * Changes only the label: picked keeps its value, so the next picker still opens where the
     * last pick left it.
     */
    public void setDateAnswer(String dateAnswer) {
        dateButton.setText(dateAnswer);
    }

    public void setTimeAnswer(String timeAnswer) {
        timeButton.setText(timeAnswer);
    }

    public void setFormatDate(String formatDate) {
        if (formatDate != null) {
            this.formatDate = formatDate;
        }
    }

    public void setFormatTime(String formatTime) {
        if (formatTime != null) {
            this.formatTime = formatTime;
        }
    }

    public void setTwentyFourHourFormat(String twentyFourHourFormat) {
        // Only the exact string "12" selects 12-hour mode; null, "24" or any other value keeps
        // 24-hour mode.
        this.twentyFourHour = !"12".equals(twentyFourHourFormat);
    }

    public void setQuestion(String text) {
        question.setText(StringUtils.fromHtmlToSpannable(text == null ? "" : text));
    }

    /**
     * The error of the question; none hides the line.
     */
    public void setHint(Spanned error) {
        hint.setText(error);
        hint.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    /**
     * 1 shows the date only, 2 the time only, anything else both.
     */
    public void setViewType(int viewType) {
        dateButton.setVisibility(viewType == 2 ? GONE : VISIBLE);
        timeButton.setVisibility(viewType == 1 ? GONE : VISIBLE);
    }
}
