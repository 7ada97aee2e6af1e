/*
 * Read-only coupon id, display name and integer sort order.
 */
package app.coupon

public class CouponSummary(
  public val couponId: String,
  public val couponName: String,
  public val sortOrder: Int,
)
