package couponrows

/** A row of a coupon card that may be the card's first (top) or last (bottom) row. */
interface FirstLastElementRow {
    var topElement: Boolean
    var bottomElement: Boolean
}
