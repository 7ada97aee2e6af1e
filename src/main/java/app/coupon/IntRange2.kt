/*
 * Pairs a start and end index; nothing enforces their relative order.
 */
package app.coupon

public class IntRange2(
  public val startIndex: Int,
  public val endIndex: Int,
)
