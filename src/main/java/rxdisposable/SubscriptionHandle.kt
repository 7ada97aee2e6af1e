package rxdisposable

/** A subscription's handle, as `doOnSubscribe` hands it over: RxJava's Disposable. */
typealias SubscriptionHandle = io.reactivex.disposables.Disposable
