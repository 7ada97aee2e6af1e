// Stand-in for a flag supplier of an older Play services measurement SDK than the served 22.1.0, which
// holds no such name: instance hands out the measurement flags, each at its default (no flag server
// is asked).
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class MeasurementFlagsSupplier(private val flags: MeasurementFlags = MeasurementFlags()) : Supplier<MeasurementFlags> {
    override fun get(): MeasurementFlags = flags

    companion object {
        @JvmField
        val instance = MeasurementFlagsSupplier()
    }
}

class MeasurementFlags(private val config: String = "", private val max: Long = 0L) {
    fun configValue(): String = config

    fun maxCount(): Long = max
}
