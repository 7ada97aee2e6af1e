/*
 * CouponInfo subclass adding nothing, passing all four values straight through.
 */
package app.coupon

public class LiveCoupon(
  type: Int,
  betCount: Int,
  price: Int,
  couponId: String,
) : CouponInfo(type, betCount, price, couponId)
