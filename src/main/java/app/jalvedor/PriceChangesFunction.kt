/*
 * One class fills several callback roles, chosen by the id given at construction: an RxJava
 * Function, an RxJava BiFunction, plus h and invoke overrides for its other interfaces. The
 * one-argument apply and h branch on id, while the two-argument apply, invoke and the companion
 * helpers ignore it. PriceChangesAcceptUseCase builds it with id 0 and uses the BiFunction to join
 * two JalvedorTranslation results.
 */
package app.jalvedor

import android.util.LongSparseArray
import com.evdavio.apiclient.data.models.account.authweb.PreLoginWebResponseModel
import com.evdavio.apiclient.data.models.jalvedor.JalvedorTranslation
import com.evdavio.apiclient.data.models.inplay.eventlevel.network.ProgressivePricingResponse
import com.google.firebase.installations.FirebaseInstallationsRegistrar

class PriceChangesFunction(val id: Int) :
    io.reactivex.functions.BiFunction<Any, Any, Any>,
    pq.e,
    S2.j_2.a_2<Any>,
    io.reactivex.functions.Function<Any, Any?> {

    /**
     * Every instance built this way has id 3, so it takes the default branch of both apply(o) and
     * h.
     */
    constructor(eventTime: Y2.b_2.a_2, value: String, first: Long, second: Long) : this(3)

    override fun apply(o: Any): Any? {
        return when (id) {
            // Id 5 unwraps a ProgressivePricingResponse to its result. Every other id casts the
            // input to PreLoginWebResponseModel and returns it unchanged, and any other type
            // throws ClassCastException.
            5 -> {
                val response = o as ProgressivePricingResponse
                response.result
            }
            else -> {
                o as PreLoginWebResponseModel
            }
        }
    }

    override fun h(container: pq.s_2): Any {
        return when (id) {
            // Id 2 delegates to the Firebase registrar. Any other id builds a jr.b_2 from a set
            // looked up in the container and the shared jr.c_2 instance.
            2 -> FirebaseInstallationsRegistrar.a(container)
            else -> {
                val set = container.b(pq.r_2.a(jr.d_2::class.java))
                // Lazily creates the shared registrar instance.
                var registrar = jr.c_2.b
                // Double-checked locking. The unlocked read skips the lock once the instance
                // exists, and the re-read inside synchronized stops two threads that both saw null
                // from each creating one.
                if (registrar == null) {
                    synchronized(jr.c_2::class.java) {
                        registrar = jr.c_2.b
                        if (registrar == null) {
                            registrar = jr.c_2()
                            jr.c_2.b = registrar
                        }
                    }
                }
                jr.b_2(set, registrar)
            }
        }
    }

    override fun invoke(o: Any) {
        // The listener callback for this event does nothing.
    }

    /**
     * Both inputs must be JalvedorTranslation. Their results are joined with + in argument order,
     * priceChangesInfo first.
     */
    override fun apply(priceChangesInfo: Any, priceChangesSettingTranslation: Any): Any {
        val translation1 = priceChangesInfo as JalvedorTranslation
        val translation2 = priceChangesSettingTranslation as JalvedorTranslation
        // For string results "A" and "B" the merged result is "AB", and swapping the arguments
        // gives "BA".
        return JalvedorTranslation(translation1.result + translation2.result)
    }

    companion object {
        @JvmStatic
        fun putAndReturn(value: Int, array: LongSparseArray<Int>, key: Long, result: Int): Int {
            // Stores value under key but returns the separate result argument. For example,
            // putAndReturn(7, array, 3L, 0) puts 7 at key 3 and returns 0.
            array.put(key, value)
            return result
        }

        @JvmStatic
        fun builderWithLong(value: Long, prefix: String, suffix: String): StringBuilder {
            // Example: builderWithLong(42, "[", "]") returns a builder holding "[42]".
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun builderOf(first: String, second: String, third: String): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun logConcatenated(first: String, second: String) {
            // Concatenates the two strings first and passes them to S2.k_2.f in a single call.
            S2.k_2.f(StringBuilder(first).append(second).toString())
        }
    }
}
