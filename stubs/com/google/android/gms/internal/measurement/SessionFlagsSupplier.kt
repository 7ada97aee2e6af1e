// Stand-in for a flag supplier of an older Play services measurement SDK than the served 22.1.0, which
// holds no such name: instance hands out the session flag at its default (no flag server is asked).
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class SessionFlagsSupplier(private val flags: SessionFlags = SessionFlags()) : Supplier<SessionFlags> {
    override fun get(): SessionFlags = flags

    companion object {
        @JvmField
        val instance = SessionFlagsSupplier()
    }
}

class SessionFlags(private val flag: Boolean = false) {
    fun flagValue(): Boolean = flag
}
