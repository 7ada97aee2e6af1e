/*
 * Holds one read-only coupon id string, fixed at construction.
 */
package app.coupon

public class CouponIdCarrier(public val couponId: String)
