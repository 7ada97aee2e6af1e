package sportsdata

import com.evdavio.feature.velderio.competition.domain.api.CompetitionApi

/** The competitions' data source, over the competition API; the featured holders hand it on. */
class CompetitionRepository(val competitionApi: CompetitionApi)
