package request;

import io.reactivex.Scheduler;

/**
 * The schedulers a request subscribes and observes on, in place of the io and main-thread
 * defaults.
 */
public class RequestConfig {

    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public RequestConfig(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public Scheduler getSubscribeScheduler() {
        return subscribeScheduler;
    }

    public Scheduler getObserveScheduler() {
        return observeScheduler;
    }
}
