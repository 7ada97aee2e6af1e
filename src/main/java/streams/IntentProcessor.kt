package streams

/** RxJava 2's ObservableTransformer (one stream in, one stream out) under the name its implementers use. */
typealias IntentProcessor<Upstream, Downstream> = io.reactivex.ObservableTransformer<Upstream, Downstream>
