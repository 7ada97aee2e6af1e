package evtavio

import androidx.appcompat.app.AlertDialog
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment

/** My bets' info popup: shows a title and message (cash-out suspended, coefficient help) over [fragment]. */
class PlacedBetsFormatter(private val fragment: PlacedBetsFragment) : (String, String) -> Unit {

    override fun invoke(title: String, message: String) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
