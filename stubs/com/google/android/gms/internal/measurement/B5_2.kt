// Stand-in for a flag supplier of an older Play services measurement SDK than the served 22.1.0, which
// holds no such name (shrunk as B5_2, its flags as A5_2): b hands out the flags, each at its default
// (no flag server is asked).
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object B5_2 {
    private val flags = A5_2()

    @JvmField
    val b: Supplier<A5_2> = Supplier { flags }
}

class A5_2(private val d: Boolean = false, private val m: Boolean = false) {
    fun d(): Boolean = d

    fun m(): Boolean = m
}
