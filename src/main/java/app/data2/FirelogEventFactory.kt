/*
 * An integer kind picks which static holder c() reads, and d() returns a new empty ArrayDeque on
 * each call. The companion renders a reflected Method as its name, its mapped parameter types in
 * parentheses and its mapped return type. It builds configs by passing z7_2 options through one
 * U7_2, created lazily in the shared cache field under the class lock.
 */
package app.data2

import Co.K7
import Co.U7_2
import Co.z7_2
import java.lang.reflect.Method
import java.util.ArrayDeque

class EventConfig(@JvmField val kind: Int) : Ko.L_2, rr.l_2 {

    override fun c(): Any? {
        // Kind 2 reads E4_2 and calls a() on it; every other kind reads t4_2 and calls r(), and a
        // holder of the wrong type fails the cast.
        return when (kind) {
            2 -> (com.google.android.gms.internal.measurement.E4_2.b.get()
                    as com.google.android.gms.internal.measurement.D4_2).a()
            else -> (com.google.android.gms.internal.measurement.t4_2.b.get()
                    as com.google.android.gms.internal.measurement.w4_2).r()
        }
    }

    override fun d(): Any? {
        return ArrayDeque<Any?>()
    }

    companion object {

        @JvmField
        var cache: U7_2? = null

        @JvmStatic
        fun emulationMethod(originalName: Float): d0.x_2 {
            return d0.x_2(originalName, 0f, 0f, 0f)
        }

        @JvmStatic
        fun buildMethodSignature(method: Method): String {
            val name = method.name
            val paramTypes = method.parameterTypes
            // Each parameter class is mapped by hv.k_2.d and joined with no separator, so a
            // two-parameter method named run gives "run(" + m(p1) + m(p2) + ")", followed by the
            // mapped return type.
            @Suppress("UNCHECKED_CAST")
            val mappedTypes = paramTypes.joinToString(
                "",
                "(",
                ")",
                transform = hv.k_2.d as (Class<*>) -> CharSequence
            )
            val returnType = method.returnType
            return name + mappedTypes + sv.f_2.b(returnType)
        }

        @JvmStatic
        fun checkOriginInterface(callback: Any, classReference: String) {
            // No-op
        }

        @JvmStatic
        @Synchronized
        fun buildEventConfig(s: String?): K7 {
            // Bit mask of the properties that have been set
            val setFields = ((0 or 1).toByte().toInt() or 2).toByte().toInt()

            // The mask folds to (0 or 1) or 2 = 3, so both required properties count as set and
            // the options path runs.
            if (setFields == 3) {
                val options = z7_2(s, true, 1)
                return synchronized(EventConfig::class.java) {
                    if (cache == null) {
                        cache = U7_2(0)
                    }
                    cache!!.b(options) as K7
                }
            }

            val errorMessage = StringBuilder()

            if (setFields and 1 == 0) {
                errorMessage.append(" enableFirelog")
            }
            if (setFields and 2 == 0) {
                errorMessage.append(" firelogEventType")
            }

            throw IllegalStateException("Missing required properties:" + errorMessage.toString())
        }
    }
}
