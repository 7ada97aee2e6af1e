package app.cashier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a quick deposit is opened with (the dialog's "qdModel" argument): the [amount] it suggests. */
@Parcelize
class QuickDepositModel(val amount: String) : Parcelable
