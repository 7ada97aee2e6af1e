package finder

/** The result component's factory of result screens, each over the component's one [interactor]. */
class ResultPresenterFactory(private val interactor: ResultInteractor) : ResultViewModel.ResultState {
    override fun create(eventIds: LongArray): ResultViewModel = ResultViewModel(interactor, eventIds)
}
