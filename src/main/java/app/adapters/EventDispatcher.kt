package app.adapters

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A capture request's completion: [completer] is the request's complete-future, attached by [RxFunctionAdapter] (type 0). */
class EventDispatcher {
    var completer: CallbackToFutureAdapter.Completer<Any>? = null
}
