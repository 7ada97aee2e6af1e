package disposables

/** Hands a subscription to whoever disposes of it with its own lifetime. */
interface DisposeHandler {
    fun interface Callback {
        fun handle(disposable: Disposable)
    }
}
