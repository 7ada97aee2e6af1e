package mvp

/** A view that a presenter is handed as its data (see coroutine.ScopedPresenter.setData). */
interface MvpView
