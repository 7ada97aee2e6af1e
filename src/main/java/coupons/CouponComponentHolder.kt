package coupons

/** A holder of the coupon components: the [dependencies] they are built from. */
interface CouponComponentHolder {
    val dependencies: Any
}
