/*
 * Wraps a CompetitionRepository passed in at construction and exposes it unchanged.
 */
package velderio.featured

import sportsdata.CompetitionRepository

public class CompetitionRepositoryWrapper(
    public val competitionRepository: CompetitionRepository, 
)
