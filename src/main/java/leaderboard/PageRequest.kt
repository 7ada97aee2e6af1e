package leaderboard

import callbacks.ApiCallback
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A paged leaderboard request: [execute] asks the server off the main thread and answers the
 * callback on it; [cancel] drops the answer of the request still running.
 */
abstract class PageRequest<T : Any, P> {

    private var callback: ApiCallback<T>? = null

    protected abstract fun source(params: P): Single<T>

    fun execute(callback: ApiCallback<T>, params: P) {
        cancel()
        this.callback = callback
        source(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
    }

    fun cancel() {
        callback?.dispose()
    }
}
