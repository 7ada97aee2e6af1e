package reactive

/** RxJava 2's map step (Function) under the name the merged mapper classes implement, typed as they type it. */
typealias Callback2<T, R> = io.reactivex.functions.Function<T, R>
