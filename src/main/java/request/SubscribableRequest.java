package request;

import Cu.i_2;

import callbacks.ApiCallback;

import ou.t_2;

public abstract class SubscribableRequest<T, Params> {

    public ApiCallback observer;

    public void dispose() {
        if (observer != null) {
            observer.dispose();
        }
    }

    public final void subscribe(i_2 source, ApiCallback observer) {
        subscribeOn(source, observer, Ku.a_2.c, pu.a_2.a());
    }

    public final void subscribeOn(i_2 source, ApiCallback observer,
                                  t_2 subscribeScheduler,
                                  t_2 observeScheduler) {
        source.i(subscribeScheduler).g(observeScheduler).a(observer);
        // Recorded only after subscribing; another subscribe overwrites it, so dispose reaches
        // only the latest observer.
        this.observer = observer;
    }
}
