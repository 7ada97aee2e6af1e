package competitions

/** The competitions list's group of countries (one class, entities.CompetitionsState). */
typealias CompetitionsState = entities.CompetitionsState
