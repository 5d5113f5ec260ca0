/*
 * Immutable row data for the journey timeline. It is built only through create, which turns the
 * display type into a translated type label.
 */
package com.jaldevio.sdk.baselineapp.subject.home;

import android.content.Context;

import com.jaldevio.sdk.baselineapp.R;

import java.util.Date;

/**
 * One row of the journey timeline: an event, site visit, submitted questionnaire or message.
 */
public class JourneyItemViewModel {

    private final String id;
    private final int displayType;
    /**
     * May be null: JourneyAdapter sorts a null date as time 0, and formatDate shows it as empty
     * text.
     */
    private final Date date;
    private final String name;
    private final String typeName;

    /**
     * Private, so every instance gets its label from create.
     */
    private JourneyItemViewModel(String id, int displayType, Date date, String name, String typeName) {
        this.id = id;
        this.displayType = displayType;
        this.date = date;
        this.name = name;
        this.typeName = typeName;
    }

    public static JourneyItemViewModel create(Context context, String id, int displayType, Date date, String name) {
        int typeName;
        // Example: EVENT maps to home_journey_event, while QUESTIONNAIRE_SUBMITTED and any unknown
        // type fall to the default questionnaire label.
        switch (displayType) {
            case JourneyDisplayType.MESSAGE:
                typeName = R.string.home_journey_message;
                break;
            case JourneyDisplayType.EVENT:
                typeName = R.string.home_journey_event;
                break;
            case JourneyDisplayType.SITE_VISIT:
                typeName = R.string.home_journey_site_visit;
                break;
            default:
                typeName = R.string.home_journey_questionnaire_submitted;
        }
        // The label is resolved once, here, in the given context's language, not at display time.
        return new JourneyItemViewModel(id, displayType, date, name, context.getString(typeName));
    }

    public String getId() {
        return id;
    }

    public int getDisplayType() {
        return displayType;
    }

    public Date getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }
}
