package testsupport

/** The time-out screen's content as the stand-in server hands it out (`timeoutContent`): two periods and their texts. */
val timeOutContent = mapOf(
    "options" to listOf(
        mapOf("periodId" to 1, "title" to "24 hours", "description" to "Back tomorrow"),
        mapOf("periodId" to 7, "title" to "1 week", "description" to "Back in a week"),
    ),
    "passwordHint" to "Your password", "buttonTextDefault" to "Take a time-out",
    "successfulTimeoutText" to "Your time-out has started", "howDoesItWork" to "You cannot bet until it ends.",
    "features" to mapOf("title" to "During a time-out", "items" to listOf("No bets", "No deposits"), "footer" to "Withdrawals"),
    "confirmation" to mapOf("title" to "Are you sure?", "message" to "You will be logged out",
        "positiveButton" to "Confirm", "negativeButton" to "Cancel"),
)
