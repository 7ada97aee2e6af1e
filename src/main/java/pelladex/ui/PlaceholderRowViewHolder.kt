/*
 * Holder for placeholder rows whose bind leaves the inflated view untouched.
 */
package pelladex.ui

import android.view.View
import couponrows.PlaceholderRow
import app.ui.adapter.BaseViewHolder

class PlaceholderRowViewHolder(view: View) : BaseViewHolder<PlaceholderRow>(view) {

    override fun onBindView(item: PlaceholderRow) {
        // do nothing
    }
}
