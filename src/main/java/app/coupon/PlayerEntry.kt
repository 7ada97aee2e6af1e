/*
 * Read-only pairing of an integer player id with a name.
 */
package app.coupon

public class PlayerEntry(
  public val playerId: Int,
  public val playerName: String,
)
