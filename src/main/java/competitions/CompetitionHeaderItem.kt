package competitions

/** A competition's header row in the in-play overview: the competition, its [title] and whether its events show. */
class CompetitionHeaderItem(val competitionId: Long, val isExpanded: Boolean, val title: String)
