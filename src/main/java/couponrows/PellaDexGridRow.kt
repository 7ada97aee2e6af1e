package couponrows

import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.GridRowModel
import rows.BaseRow

/** A grid row of a bet-builder coupon, of the event [eventId] of sport [sportId]. */
class PellaDexGridRow(val row: GridRowModel, val sportId: Long, val eventId: Long) : BaseRow, FirstLastElementRow {
    override var topElement = false
    override var bottomElement = false
}
