/*
 * Open base holding a coupon's type, bet count, price and id.
 */
package app.coupon

public open class CouponInfo(
  public val type: Int,
  public val betCount: Int,
  public val price: Int,
  public val couponId: String,
)
