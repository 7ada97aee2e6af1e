package callbacks

import io.reactivex.functions.Function

/** An Rx map step (RxJava 2's Function) over untyped values, as the merged callback classes implement it. */
interface Callback2 : Function<Any, Any?>
