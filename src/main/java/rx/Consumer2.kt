package rx

import io.reactivex.functions.Consumer

/** An Rx consumer (RxJava 2's Consumer) of untyped values, as the merged consumer classes implement it. */
interface Consumer2 : Consumer<Any?>
