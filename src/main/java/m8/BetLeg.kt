package m8

/** A placed bet's leg as the my-bets rows show it. */
data class BetLeg(
    val betResult: BetLegState,
    val sportId: Long,
    val outcomeDescription: String,
    val descriptions: List<String>,
    val actualOdds: List<String>,
    val handicaps: List<String>,
    val marketGroupId: Long,
    val bogEligible: Boolean,
    val inPlay: Boolean,
    val battleResult: List<BetLegState>,
    val firstPostPlace: Boolean,
    val deadHeat: Boolean,
    val rule4: Int,
    val oldMeetingId: Long?,
    val sportMeeting: String?,
    val distance: String?,
    val startTime: Long?,
    val isVirtualSport: Boolean,
)

/** The state a leg is shown in: its result once settled, else whether it is in play. */
enum class BetLegState { WON, LOST, VOID, PUSH, PUSH_WON, PUSH_LOST, PLACED, UNKNOWN, IN_PLAY, NONE }
