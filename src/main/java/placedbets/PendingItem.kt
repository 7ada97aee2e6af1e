package placedbets

/** A placed-bets row for a bet that is still being placed; a resubmitted list leaves it out. */
class PendingItem
