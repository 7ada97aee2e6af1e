package couponrows

import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.DropDownModel
import rows.BaseRow

/** A coupon's dropdown: one radio button per option of [model]. */
class DropDownRow(val model: DropDownModel) : BaseRow, FirstLastElementRow {
    override var topElement = false
    override var bottomElement = false
}
