/*
 * Shared subscription helper for requests: it subscribes a Single on one scheduler, observes on
 * another, and keeps the callback so dispose can cancel it.
 */
package request;

import callbacks.ApiCallback;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public abstract class SubscribableRequest<T, Params> {

    public ApiCallback observer;

    public void dispose() {
        if (observer != null) {
            // Unlike CombinedRequest.dispose, the field is kept after disposing, so repeated calls
            // dispose the same callback again.
            observer.dispose();
        }
    }

    public final void subscribe(Single source, ApiCallback observer) {
        // Defaults to doing the work on RxJava's IO scheduler and delivering results on the
        // Android main thread.
        subscribeOn(source, observer, io.reactivex.schedulers.Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final void subscribeOn(Single source, ApiCallback observer,
                                  Scheduler subscribeScheduler,
                                  Scheduler observeScheduler) {
        source.subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(observer);
        this.observer = observer;
    }
}
