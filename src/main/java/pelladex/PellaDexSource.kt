package pelladex

/** Where the bet builder was opened from (for analytics and the builder's own flow). */
enum class PellaDexSource {
    PELLADEX_QUICK_LAUNCH,
    LEADERBOARD_PELLADEX_QUICK_LAUNCH,
}
