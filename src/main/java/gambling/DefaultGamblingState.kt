package gambling

/** The safer-gambling section's default state, shared by every caller (form.DefaultUnitCallback). */
object DefaultGamblingState
