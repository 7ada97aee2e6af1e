package feature.myaccount.ui

/**
 * The UI actions that the account screens and their dialogs send to their handler.
 */
sealed class Action {
    object Back : Action()

    object Dismiss : Action()

    object Open : Action()

    object Retry : Action()

    object Continue : Action()

    object NavigationEvent : Action()

    object BonusButtonClick : Action()
}
