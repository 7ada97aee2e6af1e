package couponrows

import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.PellaDexCouponModel
import rows.BaseRow

/** A bet-builder coupon in a list; its holder shows [model] as a nested list of rows. */
class PellaDexCouponRow(val model: PellaDexCouponModel) : BaseRow
