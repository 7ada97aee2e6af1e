package limits

import android.os.Parcelable

/** The customer's stake and loss limits. */
class StakeLossLimits {
    /** The action the breached-stake-limits dialog offers, handed to it as its "cta" argument. */
    interface Cta : Parcelable
}
