package subscriptions

import io.reactivex.disposables.CompositeDisposable

/** Holds the subscriptions that end with it. */
interface SubscriptionScope {
    val disposables: CompositeDisposable
}
