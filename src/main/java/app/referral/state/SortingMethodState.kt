package app.referral.state

import com.evdavio.raf.v2.data.model.Referral
import com.evdavio.raf.v2.data.model.SortingMethod

/**
 * The list of referred friends ("see all"): how many there are and how they are ordered (null while
 * loading), the rows, a null row standing for one still loading, and whether the sorting sheet is shown.
 */
data class SortingMethodState(
    val totalFriends: Int? = null,
    val sorting: Sorting? = null,
    val referrals: List<Referral?> = List(3) { null },
    val isSortingSheetVisible: Boolean = false,
) {
    data class Sorting(@JvmField val method: SortingMethod, val isDescending: Boolean)
}
