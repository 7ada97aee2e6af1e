package competitions

/** A competition's header row in the in-play overview: the competition and whether its events show. */
class CompetitionHeaderItem(val competitionId: Long, val isExpanded: Boolean)
