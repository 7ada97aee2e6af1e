package app.casino.lobby

import io.reactivex.disposables.CompositeDisposable

/** Owns subscriptions that end together with it; UiActionHandler kind 0 adds each new one here. */
interface DisposableHolder {
    val disposables: CompositeDisposable
}
