package sorting

import androidx.annotation.StringRes
import com.evdavio.bettingapp.R
import com.evdavio.raf.v2.data.model.SortingMethod

/** The string that names this sorting method in the referral list's sorting dialog. */
@StringRes
fun SortingMethod.getLabel(): Int =
    when (this) {
        SortingMethod.REGISTRATION_DATE -> R.string.raf2_sortingMethod_registrationDate
        SortingMethod.NAME -> R.string.raf2_sortingMethod_name
        SortingMethod.STATUS -> R.string.raf2_sortingMethod_status
    }
