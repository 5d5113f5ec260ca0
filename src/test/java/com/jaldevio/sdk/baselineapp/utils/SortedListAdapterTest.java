/*
 * Checks that NotificationQuestionnaireAdapter orders the rows it is given and, when a new list
 * arrives, keeps the same item view model for a row whose data is unchanged and makes a new one
 * for a row that changed. The helpers build QuestionnaireData with one English translation, and
 * names reads the shown names back in adapter order.
 */
package com.jaldevio.sdk.baselineapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.jaldevio.sdk.baselineapp.AppTestBase;
import com.jaldevio.sdk.baselineapp.questionnaires.QuestionnaireData;
import com.jaldevio.sdk.baselineapp.subject.home.HomeNavigator;
import com.jaldevio.sdk.baselineapp.subject.home.NotificationQuestionItemVM;
import com.jaldevio.sdk.baselineapp.subject.home.NotificationQuestionnaireAdapter;
import com.jaldevio.sdk.core.datalayer.SubjectDataLayer;
import com.jaldevio.sdk.db.model.Translation;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class SortedListAdapterTest extends AppTestBase {

    /**
     * Builds a QuestionnaireData whose only translation is in "lang-en", the language the adapter
     * is created with below. Its id is "id-" plus the name, and its last argument is null.
     */
    private static QuestionnaireData ongoing(String globalId, String name, String type, String date) {
        Translation translation = new Translation();
        translation.LanguageId = "lang-en";
        translation.Content = name;
        return new QuestionnaireData(List.of(translation), "id-" + name, globalId, date, type, null);
    }

    private static QuestionnaireData symptom(String type, String date) {
        return ongoing("6c113375-dd1a-4f3f-9c6b-0138bd9ce80f", "Symptom", type, date);
    }

    private static QuestionnaireData medication(String type, String date) {
        return ongoing("0512e9d2-ccb3-41ff-acc6-3d18baff163a", "Medication", type, date);
    }

    private static List<String> names(NotificationQuestionnaireAdapter adapter) {
        List<String> names = new ArrayList<>();
        // Each row's name is read through its observable field, giving strings such as "Medication
        // - Aspirin", that is, the translated name, " - " and the type.
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.get(i).getQuestionnaireName().get());
        return names;
    }

    @Test
    public void replaceAllSortsByTheComparatorAndKeepsTheRowsThatAreEqual() {
        // A dynamic proxy gives a HomeNavigator whose every method call does nothing and returns
        // null.
        HomeNavigator navigator = (HomeNavigator) Proxy.newProxyInstance(HomeNavigator.class.getClassLoader(),
                new Class<?>[]{HomeNavigator.class}, (proxy, method, args) -> null);
        NotificationQuestionnaireAdapter adapter =
                new NotificationQuestionnaireAdapter(app(), navigator, new SubjectDataLayer(app()), "lang-en");

        // Medication dated 03-01 comes before Symptom dated 03-02. The second call shows the order
        // follows the shown name and not the date: Aspirin, now dated 03-05, still comes first,
        // and Nausea dated 03-04 comes after Headache dated 03-02.
        adapter.processList(List.of(symptom("Headache (1)", "2025-03-02"), medication("Aspirin", "2025-03-01")));
        assertEquals(List.of("Medication - Aspirin", "Symptom - Headache (1)"), names(adapter));
        NotificationQuestionItemVM aspirin = adapter.get(0);
        NotificationQuestionItemVM headache = adapter.get(1);

        adapter.processList(List.of(symptom("Nausea (1)", "2025-03-04"), medication("Aspirin", "2025-03-05"),
                symptom("Headache (1)", "2025-03-02")));
        assertEquals(List.of("Medication - Aspirin", "Symptom - Headache (1)", "Symptom - Nausea (1)"), names(adapter));
        // Aspirin's date changed from 03-01 to 03-05, so its row gets a new view model, while
        // Headache's data is identical in both lists and keeps its object.
        assertNotSame(aspirin, adapter.get(0));
        assertSame(headache, adapter.get(1));
    }
}
