package functions

import io.reactivex.functions.Consumer

/** An Rx consumer (RxJava 2's Consumer) of [T], as the merged consumer classes implement it. */
interface Consumer2<T> : Consumer<T>
