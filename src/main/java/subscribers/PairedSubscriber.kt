package subscribers

/** A request's answer handed to a pair of functions: the app's use-case callback. */
typealias PairedSubscriber<T> = usecase.UseCaseCallback<T>
