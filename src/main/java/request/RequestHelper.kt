package request

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs a request on the io scheduler and hands its answer to the main thread. */
class RequestHelper {
    fun <T : Any> schedule(request: Single<T>): Single<T> =
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
