package betsdata

/** The scoreboards of the placed bets' events, as di/providers3/BetsScoreboardFactory hands it on. No built code reads it yet. */
class ScoreboardDataUseCase
