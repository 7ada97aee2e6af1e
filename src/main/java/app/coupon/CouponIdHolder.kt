/*
 * Same shape as CouponIdCarrier: one read-only coupon id string.
 */
package app.coupon

public class CouponIdHolder(public val couponId: String)
