package com.jaldevio.sdk.db.connector;

import com.jaldevio.sdk.db.query.SDKQuery;

import java.util.Collection;
import java.util.List;

import io.reactivex.Flowable;

/**
 * The app's local store. Objects are kept by class and Id; reads return detached copies, so a
 * change is kept only once it is saved again.
 */
public interface DataConnector {

    /** Stores the object (and the model objects it holds) by class and Id; an object without an Id gets one. */
    void saveSync(Object object);

    void saveAllSync(Collection<?> objects);

    void deleteSync(Object object);

    <T> List<T> queryListSync(SDKQuery<T> query);

    /** The first match, or null. */
    <T> T querySync(SDKQuery<T> query);

    /** Emits the matches now and again on every change of the query's class. */
    <T> Flowable<List<T>> listen(SDKQuery<T> query);
}
