/*
 * Saving gives a random UUID to a top-level object without an Id, stores it and every model object
 * reachable through its public fields, rewrites the whole file, and then emits each changed class
 * on the changes processor. Queries turn each stored JSON tree of the class back into a new object
 * and let SDKQuery filter and sort them. listen re-runs its query whenever its class is emitted.
 * The instance monitor guards both the tables and the file.
 */
package com.jaldevio.sdk.db.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jaldevio.sdk.core.util.LogThis;
import com.jaldevio.sdk.db.connector.DataConnector;
import com.jaldevio.sdk.db.query.SDKQuery;
import com.jaldevio.sdk.request.StudyRequest;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * The app's local store: model objects kept as JSON by class name and Id, written to
 * {@code <files dir>/<name>.json} on every change and read back when the store is created.
 * Model objects held in fields (and lists) of a saved object are stored under their own class too.
 */
public class RealmDAO implements DataConnector {

    /**
     * Only objects whose class name starts with this prefix get tables of their own.
     */
    private static final String MODEL_PACKAGE = "com.jaldevio.sdk.db.model";
    /**
     * Shares the wire Gson, so Dates are stored as epoch milliseconds on disk too.
     */
    private static final Gson GSON = StudyRequest.GSON;

    private final File file;
    /**
     * Maps class name to (Id to JSON); insertion order is kept, and re-saving an Id replaces its
     * JSON without moving its position.
     */
    private final Map<String, Map<String, JsonElement>> tables;
    /**
     * Serialized so that emissions from several saving threads are delivered one at a time;
     * subscribers see only changes made after they subscribe.
     */
    private final FlowableProcessor<Class<?>> changes = PublishProcessor.<Class<?>>create().toSerialized();

    public RealmDAO(Context context, String name, boolean encrypted) {
        file = new File(context.getFilesDir(), name + ".json");
        // A missing or unreadable file yields an empty store.
        tables = read(file);
    }

    @Override
    public void saveSync(Object object) {
        saveAllSync(Collections.singletonList(object));
    }

    @Override
    public void saveAllSync(Collection<?> objects) {
        Set<Class<?>> changed = new LinkedHashSet<>();
        synchronized (this) {
            for (Object object : objects) {
                // Only top-level objects get an Id here; a nested model object whose Id is null is
                // skipped by store.
                if (id(object) == null) setId(object, UUID.randomUUID().toString());
                store(object, changed);
            }
            write();
        }
        // Fired after the lock is released, once per changed class, in the order the classes were
        // first changed.
        for (Class<?> type : changed) changes.onNext(type);
    }

    @Override
    public void deleteSync(Object object) {
        synchronized (this) {
            Map<String, JsonElement> table = tables.get(object.getClass().getName());
            // An unknown class or Id changes nothing: no write and no event. Only this object's
            // own entry is removed; nested objects stay in their tables.
            if (table == null || table.remove(id(object)) == null) return;
            write();
        }
        changes.onNext(object.getClass());
    }

    @Override
    public synchronized <T> List<T> queryListSync(SDKQuery<T> query) {
        List<T> all = new ArrayList<>();
        Map<String, JsonElement> table = tables.get(query.getType().getName());
        if (table != null) {
            // Each call builds fresh objects, so editing a result does not change the store until
            // that object is saved.
            for (JsonElement json : table.values()) all.add(GSON.fromJson(json, query.getType()));
        }
        return query.apply(all);
    }

    @Override
    public <T> T querySync(SDKQuery<T> query) {
        List<T> result = queryListSync(query);
        // The first item after sorting, or null when nothing matches.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public <T> Flowable<List<T>> listen(SDKQuery<T> query) {
        // startWith gives one result on subscribe. Each save or delete of exactly this class (not
        // a subclass) triggers a re-query, and onBackpressureLatest keeps only the newest pending
        // signal for a slow consumer.
        return changes.filter(type -> type == query.getType())
                .map(type -> 0)
                .startWith(0)
                .onBackpressureLatest()
                .map(ignored -> queryListSync(query));
    }

    private void store(Object object, Set<Class<?>> changed) {
        String id = id(object);
        if (id == null) return;
        Map<String, JsonElement> table = tables.get(object.getClass().getName());
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(object.getClass().getName(), table);
        }
        // The parent's JSON still embeds its nested objects, so saving a nested object on its own
        // later leaves the copy inside the parent unchanged.
        table.put(id, GSON.toJsonTree(object));
        changed.add(object.getClass());
        // Collections are walked item by item; arrays and maps are not walked.
        for (Field field : object.getClass().getFields()) {
            Object value;
            try {
                value = field.get(object);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    if (isModel(item)) store(item, changed);
                }
            } else if (isModel(value)) {
                store(value, changed);
            }
        }
    }

    private static boolean isModel(Object value) {
        return value != null && value.getClass().getName().startsWith(MODEL_PACKAGE);
    }

    private static String id(Object object) {
        try {
            // An Id that is not a String throws ClassCastException instead of returning null.
            return (String) object.getClass().getField("Id").get(object);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void setId(Object object, String id) {
        try {
            object.getClass().getField("Id").set(object, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no public String Id", e);
        }
    }

    private void write() {
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(tables, writer);
        } catch (Exception e) {
            // A failed write is only logged; memory keeps the change, so the file may lag behind
            // until the next successful write.
            LogThis.d("RealmDAO: could not write " + file + ": " + e);
        }
    }

    private static Map<String, Map<String, JsonElement>> read(File file) {
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                Map<String, Map<String, JsonElement>> stored = GSON.fromJson(reader,
                        new TypeToken<LinkedHashMap<String, LinkedHashMap<String, JsonElement>>>() {}.getType());
                if (stored != null) return stored;
            } catch (Exception e) {
                LogThis.d("RealmDAO: could not read " + file + ": " + e);
            }
        }
        return new LinkedHashMap<>();
    }
}
