package selfexclusion

/** A self-exclusion to apply: the chosen cause and period, by their ids. */
data class SelfExclusionRequest(val cause: String, val period: String)
