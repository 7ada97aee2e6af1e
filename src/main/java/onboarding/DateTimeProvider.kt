package onboarding

/** The clock the onboarding's sources date their entries by; a fresh one is made for each source. */
class DateTimeProvider
