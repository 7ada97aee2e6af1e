package disposables

/** RxJava's disposable under the name the handlers take it by. */
typealias Disposable = io.reactivex.disposables.Disposable
