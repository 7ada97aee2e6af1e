package bettype

/** Which of my bets' lists a bet is shown in. */
enum class BetListType {
    Placed,
}
