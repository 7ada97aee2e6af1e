// Stand-in for a flag supplier of an older Play services measurement SDK than the served 22.1.0, which
// holds no such name (shrunk as I5, its flags as L5_2): b hands out the flags, each at its default
// (no flag server is asked).
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object I5 {
    private val flags = L5_2()

    @JvmField
    val b: Supplier<L5_2> = Supplier { flags }
}

class L5_2(private val d: Boolean = false, private val e: Boolean = false) {
    fun d(): Boolean = d

    fun e(): Boolean = e
}
