package app.di.providers2

/** A module of the coupon components; [kind] tells which component builds it. */
class CouponModule(@JvmField val kind: Int)
