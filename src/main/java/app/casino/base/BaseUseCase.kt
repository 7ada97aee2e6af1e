package app.casino.base

import com.evdavio.feature.casino.ui.mvi.category.Either
import com.evdavio.feature.casino.ui.mvi.category.Left
import com.evdavio.feature.casino.ui.mvi.category.Right
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The casino use cases' common part. Each is a function of its input (or of none); [build] runs it and reports
 * each value as a [Right] and a failure as a [Left], so that one failed call does not end a stream of requests.
 */
abstract class BaseUseCase {

    @Suppress("UNCHECKED_CAST")
    fun build(input: Any?): Observable<Either<Throwable, Any?>> {
        val source: Observable<Any> = Observable.defer {
            when (val result = if (this is Function0<*>) this() else (this as (Any?) -> Any?)(input)) {
                is Single<*> -> (result as Single<Any>).toObservable()
                is Observable<*> -> result as Observable<Any>
                is Completable -> result.toObservable<Any>()
                else -> Observable.just(result ?: Unit)
            }
        }
        return source.map<Either<Throwable, Any?>> { Right(it) }.onErrorReturn { Left(it) }
    }
}
