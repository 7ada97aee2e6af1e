/*
 * Binds a ChangePasswordRowState row to the root view, setting its visibility and a
 * SettingsDialogClickListener with code 2 on each bind.
 */
package app.velderio.rows

import android.view.View
import app.ui.listeners3.SettingsDialogClickListener
import rowmodels.ChangePasswordRowState
import rows.BaseRow
import extensions.setVisible
import viewholders.BaseViewHolder

class ActionRowHolder(val rootView: View) : BaseViewHolder(rootView) {

    override fun onBindView(row: BaseRow) {
        val constraint = row as ChangePasswordRowState
        // currentGroup must be a valid index into selections; an empty list there gives false.
        val visible = constraint.selections[constraint.currentGroup].isNotEmpty()
        rootView.run {
            setVisible(visible, false)
            setOnClickListener(SettingsDialogClickListener(constraint, 2))
        }
    }
}
