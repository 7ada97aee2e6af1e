package streams

/** RxJava 2's Observable under the name the stream transformers use, typed as they type it. */
typealias EventStream<T> = io.reactivex.Observable<T>
