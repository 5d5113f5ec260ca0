/*
 * Filters and sorts in memory: each condition method appends a field name and a test at the same
 * index, matches runs the tests over field values read by reflection, and apply keeps the matching
 * items and then sorts them. RealmDAO passes it every stored object of the type.
 */
package com.jaldevio.sdk.db.query;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A query over the public fields of one model class: conditions all hold, then the results are
 * sorted. Each method changes this query and returns it.
 */
public class SDKQuery<T> {

    private interface Condition {
        boolean holds(Object fieldValue);
    }

    private final Class<T> type;
    /**
     * fields.get(i) names the field that conditions.get(i) tests; where adds to both, so the two
     * lists always have the same length.
     */
    private final List<String> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    private boolean ascending = true;
    private int depth = Integer.MAX_VALUE;

    private SDKQuery(Class<T> type) {
        this.type = type;
    }

    public static <T> SDKQuery<T> with(Class<T> type) {
        return new SDKQuery<>(type);
    }

    public SDKQuery<T> equal(String field, Object value) {
        // Reflection boxes the field value, so the argument must be the same boxed type: Integer 3
        // matches an int field holding 3, but Long 3L does not. A null argument matches only null.
        return where(field, v -> value == null ? v == null : value.equals(v));
    }

    public SDKQuery<T> greaterThan(String field, long value) {
        // A null field value never matches; for a field holding 5 and a value of 3, 5 > 3 holds.
        return where(field, v -> v != null && number(v) > value);
    }

    public SDKQuery<T> lessThan(String field, long value) {
        return where(field, v -> v != null && number(v) < value);
    }

    public SDKQuery<T> sort(String field, boolean ascending) {
        this.sortField = field;
        this.ascending = ascending;
        return this;
    }

    /** How deep related objects are wanted; the store always returns whole objects. */
    public SDKQuery<T> depth(int depth) {
        this.depth = depth;
        return this;
    }

    public Class<T> getType() {
        return type;
    }

    private SDKQuery<T> where(String field, Condition condition) {
        fields.add(field);
        conditions.add(condition);
        return this;
    }

    public boolean matches(T item) {
        for (int i = 0; i < conditions.size(); i++) {
            // Every condition must hold, stopping at the first that fails; with no conditions
            // every item matches.
            if (!conditions.get(i).holds(value(item, fields.get(i)))) return false;
        }
        return true;
    }

    /** The matching items, sorted when a sort field is set (nulls first). */
    @SuppressWarnings("unchecked")
    public List<T> apply(Collection<T> items) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (matches(item)) result.add(item);
        }
        if (sortField != null) {
            Collections.sort(result, (a, b) -> {
                Comparable<Object> x = (Comparable<Object>) value(a, sortField);
                Comparable<Object> y = (Comparable<Object>) value(b, sortField);
                // Nulls compare lowest, so they come first when ascending and last when the sign
                // is flipped for descending; Collections.sort is stable, so ties keep their order.
                int c = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                return ascending ? c : -c;
            });
        }
        return result;
    }

    private static long number(Object value) {
        // A value that is neither a Date nor a Number throws ClassCastException.
        return value instanceof Date ? ((Date) value).getTime() : ((Number) value).longValue();
    }

    private static Object value(Object item, String field) {
        try {
            // getField finds public fields only, inherited ones included.
            Field f = item.getClass().getField(field);
            return f.get(item);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("No public field " + field + " in " + item.getClass().getSimpleName(), e);
        }
    }
}
