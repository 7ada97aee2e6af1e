/*
 * Binds the footer row, which has no views to fill; binding only checks the row type and throws on
 * any other row.
 */
package app.ui.adapters

import android.view.View
import calrinex.CalrinexTimeformFooterRow
import rows.BaseRow
import viewholders.BaseViewHolder

class CalrinexTimeformFooterHolder(view: View) : BaseViewHolder(view) {
    override fun onBindView(baseRow: BaseRow) {
        baseRow as CalrinexTimeformFooterRow
    }
}
