/*
 * Holds a CompetitionRepository as a single constructor-supplied value.
 */
package velderio.featured

import sportsdata.CompetitionRepository

public class CompetitionHolder(
    public val competitionRepository: CompetitionRepository, 
)
