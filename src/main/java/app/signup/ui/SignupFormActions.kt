package app.signup.ui

/** Hands the form's owner a [SignupAction] when called; kind 6 is Back. */
class ActionLambda(private val onAction: (SignupAction) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = onAction(SignupAction.Back)
}

/** Hands the form's owner a [SignupAction] when called; kind 4 is Submit. */
class EventLambda(private val onAction: (SignupAction) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = onAction(SignupAction.Submit)
}
