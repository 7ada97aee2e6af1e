/*
 * Team id, name and score, with the score kept as text.
 */
package app.coupon

public class TeamScore(
  public val teamId: Int,
  public val team: String,
  public val score: String,
)
