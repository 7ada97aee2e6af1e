/*
 * Binds an EmptyRow by casting it; nothing on the view changes.
 */
package app.velderio.rows

import android.view.View
import viewholders.BaseViewHolder
import rows.BaseRow
import rowmodels.EmptyRow

class EmptyRowViewHolder(view: View) : BaseViewHolder(view ) {
    override fun onBindView(base: BaseRow) {
        val row = base as EmptyRow
    }
}
