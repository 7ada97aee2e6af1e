package switches

/** The screen of a [MultiSwitchPresenter]. */
interface ISwitchView {
    fun setSubmitEnabled(enabled: Boolean)
}
