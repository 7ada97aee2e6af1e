/*
 * Supplies a value from one of four static holders chosen by digit, and carries small static
 * helpers. As a Resolver it answers every name with the same empty result.
 */
package app.context.di

import android.content.Context
import androidx.window.layout.i_2
import app.resolve.Resolution
import app.resolve.Resolver
import app.resolve.empty.EmptyResolution
import com.braintreepayments.api.P_2
import com.google.android.gms.internal.measurement.A5_2
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.I5
import com.google.android.gms.internal.measurement.L5_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.z4_2
import upload.ValueSource

class ServiceSupplier(
    val digit: Int,
) : Resolver, ValueSource, i_2 {


    override fun c(): Any {

        // Digits 2, 3 and 4 each pick their own holder; every other value, including 0, 1 and
        // negatives, falls to the last branch.
        when (digit) {
            2 -> {
                return (B5_2.b.get() as A5_2).h()
            }

            3 -> {
                return (z4_2.b.get() as C4_2).e()
            }

            4 -> {
                return (t4_2.b.get() as w4_2).c0()
            }

            else -> {
                return (I5.b.get() as L5_2).f()
            }
        }


    }

    companion object {
        @JvmStatic
        fun nonEmptyOr(value: String?, default: String?) =
            if (value?.length ?: 0 > 0) value else default

        @JvmStatic
        fun requireTrue(requirement: Boolean) {
            // Throws with no message, so callers get only the stack trace.
            if (!requirement) throw IllegalArgumentException()
        }

        @JvmStatic
        fun isVenmoVaulted(context: Context) =
            P_2.a(context).a.getBoolean("com.braintreepayments.api.Venmo.VAULT_VENMO_KEY", false)

    }


    override fun resolve(name: String?): Resolution {

        // Returns the same EmptyResolution.INSTANCE for every name, null included.
        return EmptyResolution.INSTANCE

    }

}
