package app.core

import C0.o1_2

object ComponentHolder {
    /**
     * The initializer always returns null.
     */
    @JvmField
    val lazyValue = o1_2<Any?> { null }
}
