package app.referral.state

import com.evdavio.raf.v2.data.model.Referral
import com.evdavio.raf.v2.data.model.SortingMethod

/**
 * The list of referred friends ("see all"): how many there are and how they are ordered (null while
 * loading), and the rows, a null row standing for one still loading.
 */
data class SortingMethodState(
    val totalFriends: Int? = null,
    val sorting: Sorting? = null,
    val referrals: List<Referral?> = List(3) { null },
) {
    data class Sorting(val method: SortingMethod, val isDescending: Boolean)
}
