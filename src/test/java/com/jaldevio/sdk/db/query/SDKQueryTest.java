/*
 * Checks that getQuestionnaireSubmissions returns only sessions of the given global questionnaire
 * id, keeps only those whose CompletedAt lies strictly between the two bounds, and sorts by
 * CompletedAt in either direction.
 */
package com.jaldevio.sdk.db.query;

import static org.junit.Assert.assertEquals;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.BaselineApplication;
import com.jaldevio.sdk.baselineapp.utils.QuestionnaireHelperKt;
import com.jaldevio.sdk.db.model.QuestionnaireSession;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SDKQueryTest extends AppTestBase {

    /**
     * Asks for "diary" sessions with no practical limit on the count and returns their CompletedAt
     * values in the order they come back. A null bound means no bound.
     */
    private static List<Long> completedAt(DateTime after, DateTime before, boolean ascending) {
        List<Long> times = new ArrayList<>();
        for (QuestionnaireSession session : QuestionnaireHelperKt.getQuestionnaireSubmissions(
                app(), "diary", after, before, Integer.MAX_VALUE, ascending)) {
            times.add(session.CompletedAt);
        }
        return times;
    }

    @Test
    public void submissionsAreFilteredByQuestionnaireAndStrictBoundsAndSorted() {
        // Each pair is {CompletedAt, 1 for "diary" or 0 for "other"}, so the session at 250 never
        // matches.
        long[][] sessions = {{200, 1}, {100, 1}, {300, 1}, {250, 0}};
        for (long[] s : sessions) {
            QuestionnaireSession session = new QuestionnaireSession();
            session.GlobalQuestionnaireId = s[1] == 1 ? "diary" : "other";
            session.CompletedAt = s[0];
            BaselineApplication.getDataConnector(app()).saveSync(session);
        }

        assertEquals(List.of(100L, 200L, 300L), completedAt(null, null, true));
        assertEquals(List.of(300L, 200L, 100L), completedAt(null, null, false));
        // With bounds 100 and 300, both end values are left out, which leaves only 200.
        assertEquals(List.of(200L), completedAt(new DateTime(100), new DateTime(300), true));
    }
}
