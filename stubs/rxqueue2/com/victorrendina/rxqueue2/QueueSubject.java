/*
 * Stand-in for com.victorrendina.rxqueue2.QueueSubject (rxqueue2 2.x, not served by Maven Central): a
 * Subject with one observer at a time. Items that arrive while nobody observes are queued and handed,
 * in order, to the next observer; a new observer takes the place of the previous one.
 */
package com.victorrendina.rxqueue2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.ArrayDeque;
import java.util.Queue;

public final class QueueSubject<T> extends Subject<T> {

    public static <T> QueueSubject<T> create() {
        return new QueueSubject<>();
    }

    private final Queue<T> queue = new ArrayDeque<>();
    private Observer<? super T> observer;
    private Throwable error;
    private boolean done;

    private QueueSubject() {
    }

    @Override
    protected void subscribeActual(Observer<? super T> newObserver) {
        newObserver.onSubscribe(new Disposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                synchronized (QueueSubject.this) {
                    if (observer == newObserver) observer = null;
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        });
        synchronized (this) {
            observer = newObserver;
            while (observer == newObserver && !queue.isEmpty()) newObserver.onNext(queue.poll());
            if (observer == newObserver && done) {
                if (error != null) newObserver.onError(error);
                else newObserver.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (done) d.dispose();
    }

    @Override
    public synchronized void onNext(T t) {
        if (t == null) throw new NullPointerException("onNext called with null.");
        if (done) return;
        if (observer != null) observer.onNext(t);
        else queue.add(t);
    }

    @Override
    public synchronized void onError(Throwable t) {
        if (done) return;
        done = true;
        error = t;
        if (observer != null) observer.onError(t);
    }

    @Override
    public synchronized void onComplete() {
        if (done) return;
        done = true;
        if (observer != null) observer.onComplete();
    }

    @Override
    public synchronized boolean hasObservers() {
        return observer != null;
    }

    @Override
    public synchronized boolean hasThrowable() {
        return done && error != null;
    }

    @Override
    public synchronized boolean hasComplete() {
        return done && error == null;
    }

    @Override
    public synchronized Throwable getThrowable() {
        return error;
    }
}
