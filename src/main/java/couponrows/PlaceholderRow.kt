package couponrows

import rows.BaseRow

/** A coupon row that stands in while the coupon's content loads; it has nothing to bind. */
class PlaceholderRow : BaseRow
