// Stand-in for a flag supplier of an older Play services measurement SDK than the served 22.1.0, which
// holds no such name (shrunk as t4_2, its flags as w4_2): b hands out the flags, each at its default
// (no flag server is asked).
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object t4_2 {
    private val flags = w4_2()

    @JvmField
    val b: Supplier<w4_2> = Supplier { flags }
}

class w4_2(private val e: Long = 0L, private val J: Boolean = false, private val K: Long = 0L) {
    fun e(): Long = e

    fun J(): Boolean = J

    fun K(): Long = K
}
