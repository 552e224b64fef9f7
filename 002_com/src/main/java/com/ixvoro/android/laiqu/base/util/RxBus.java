/*
 * A single process-wide subject carries events: post pushes any object, and toObservable narrows
 * the stream to one class.
 */
package com.ixvoro.android.laiqu.base.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: every posted object goes to the subscribers of its class.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets post be called from several threads; PublishSubject replays nothing, so
     * subscribers see only later events.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
