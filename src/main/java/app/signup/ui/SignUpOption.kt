package app.signup.ui

/** An option the sign-up form offers, by its [code]. */
data class SignUpOption(val code: String)
