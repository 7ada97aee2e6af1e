/*
 * Acts as a hook whose getValue reads a value selected by kind from static holders, and hosts two
 * small formatting and filtering helpers. The no-argument constructor uses kind 6, which getValue
 * routes to its last branch.
 */
package app.di.providers2

import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelCouponModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketResultModel
import com.evdavio.core.view.mobile.di.MobileNumberInputComponent
import com.google.android.gms.internal.measurement.A5_2
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.I5
import com.google.android.gms.internal.measurement.L5_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import upload.ProcessingHook

class CouponUtils(val kind: Int) : MobileNumberInputComponent, ProcessingHook {
    constructor() : this(6)

    /**
     * Only kinds 2 and 3 have their own branch, and each branch casts the holder's current value,
     * throwing ClassCastException if the type differs.
     */
    override fun getValue(): Any? {
        return when(kind) {
            2 -> (B5_2.b.get() as A5_2).d()
            3 -> (t4_2.b.get() as w4_2).K().toInt()
            else -> (I5.b.get() as L5_2).d()
        }
    }

    companion object {
        @JvmStatic
        fun padTwoDigits(n: Long): String {
            var s = n.toString()
            // Only single-character strings are padded: 7 gives "07", while 12 and -5 are already
            // two characters and stay as they are.
            if (s.length == 1) {
                s = "0" + s
            }
            return s
        }

        // At most three markets whose status is 8 or lower
        @JvmStatic
        fun topMarkets(model: EventLevelCouponModel): List<MarketResultModel> {
            val markets = model.markets
            // A null list gives an empty list, null entries are dropped before filtering, and
            // matches are kept in list order.
            val top = if (markets != null) {
                markets.filterNotNull().filter { it.status <= 8 }.take(3)
            } else {
                null
            }
            return top ?: emptyList()
        }
    }
}
