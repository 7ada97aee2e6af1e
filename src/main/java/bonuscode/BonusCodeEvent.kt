package bonuscode

/** The customer's answer to a bonus-code prompt: dismissed it, or confirmed it. */
sealed interface BonusCodeEvent {
    data object Dismissed : BonusCodeEvent
    data object Confirmed : BonusCodeEvent
}
