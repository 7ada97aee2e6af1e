package mappers

import io.reactivex.Observable

/** An action no processor takes ends the stream with an error naming it. */
class SearchActionMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(action: Any?): Any? = Observable.error<Any>(IllegalArgumentException("Unknown action type: $action"))
}
