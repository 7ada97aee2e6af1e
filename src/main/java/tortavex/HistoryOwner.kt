package tortavex

/** Whose history a report covers; [key] names it in the server's paths. */
enum class HistoryOwner(val key: String) {
    SPORT("sport"),
    CASINO("casino"),
    BANKING("banking"),
}
