package app.racing.presenter

/** The Timeform race overview dialog's presenter. */
interface RaceOverviewPresenter {
    /** Loads the overview of the race [raceId]. */
    fun loadOverview(raceId: String)
}
