/*
 * One click listener serves several screens: kind selects how target is cast and what the click
 * does. Kind 0 posts the tapped dropdown option for its component and event. Kind 1 posts the
 * image row's media id and URI, kind 2 dismisses the settings dialog, kind 3 forwards the click to
 * the deposit dialog's handler, and any other kind triggers a profit-and-loss export signal.
 */
package pelladex.ui

import android.view.View
import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.DropDownItemModel
import com.evdavio.feature.account.ui.presentation.views.dialogs.RegulatoryDepositDialog
import com.evdavio.feature.mytransactions.ui.presentation.fragments.ProfitAndLossFragment
import com.evdavio.rdl.RDLSettingsRowFragment
import imageviewholders.ImageRowViewHolder
import app.velderio.state2.MediaUri
import kotlin.Unit

class RowClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // If kind and target do not match, the cast throws ClassCastException.
            0 -> with(target as DropDownRowViewHolder) {
                val item = view.tag as DropDownItemModel
                bus.post(
                    DropDownSelectedMessage(
                        item.key,
                        target.item.model.componentKey,
                        target.item.model.eventId
                    )
                )
            }
            1 -> with(target as ImageRowViewHolder) {
                bus.post(
                    MediaUri(
                        target.item.mediaId,
                        target.item.media.uri
                    )
                )
            }
            2 -> with(target as RDLSettingsRowFragment.SettingsDialogFragment) {
                dismiss()
            }

            3 -> with(target as RegulatoryDepositDialog) {
                RegulatoryDepositDialog.onViewClicked(this, view)
            }

            else -> with(target as ProfitAndLossFragment) {
                viewModel.profitAndLossState.exportSignal.onNext(Unit)
            }
        }
    }
}
