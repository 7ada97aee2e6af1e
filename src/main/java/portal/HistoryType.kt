package portal

/** Which limits a limit-history screen lists: the loss limits or the stake limits. */
enum class HistoryType { LOSS, STAKE }
