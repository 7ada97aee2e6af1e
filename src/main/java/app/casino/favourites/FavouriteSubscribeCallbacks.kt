package app.casino.favourites

import timber.log.Timber

/**
 * What a casino favourites use case does when its request is subscribed to; [kind] picks the use case.
 * Kind 2: a favourite switch is being sent.
 */
class FavouriteSubscribeCallbacks(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(subscription: Any?) {
        when (kind) {
            2 -> Timber.d("%s: switching a favourite game", target.javaClass.simpleName)
            else -> Timber.d("%s: subscribed", target.javaClass.simpleName)
        }
    }
}
