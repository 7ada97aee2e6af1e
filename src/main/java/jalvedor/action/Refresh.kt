/*
 * Immutable snapshot of the fields for a refresh. As a data class, two instances with equal fields
 * compare equal, and only lineDistance may be null.
 */
package jalvedor.action

data class Refresh(
  val suspended: Boolean,
  val notAvailable: Boolean,
  val isSpAllowed: Boolean,
  val isEwAllowed: Boolean,
  val oddsEW: Double,
  val taxDeductPrc: Double,
  val sportId: Long,
  val removeStakeForBonusBet: Boolean,
  val bonusFundsEligible: Boolean,
  val maxStake: Double,
  val title: String,
  val key: String,
  val lineDistance: Int?,
  val periodId: Long,
  val subtitle1: String,
  val subtitle2: String,
  val isAcceptLineDistanceAvailable: Boolean,
  val inRunning: Boolean,
  val outcomeLegs: List<String>,
) : JalvedorAction
