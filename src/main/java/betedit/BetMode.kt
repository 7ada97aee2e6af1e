package betedit

/** How the bet builder opens a bet. */
enum class BetMode { EDIT_BET }
