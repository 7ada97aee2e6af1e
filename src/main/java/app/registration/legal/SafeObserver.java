/*
 * A DisposableObserver base whose completion is a no-op and whose errors are passed to
 * AppLogger.log. Both methods are final, so subclasses supply only onNext.
 */
package app.registration.legal;

import io.reactivex.observers.DisposableObserver;

import logging.AppLogger;

public abstract class SafeObserver<T> extends DisposableObserver<T> {

    @Override
    public final void onComplete() {
        // Completion needs no handling.
    }

    /**
     * Errors are logged rather than rethrown, and subclasses cannot override this.
     */
    @Override
    public final void onError(Throwable e) {
        AppLogger.log(e);
    }
}
