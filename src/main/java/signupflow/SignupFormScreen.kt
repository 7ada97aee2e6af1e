package signupflow

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.signup.ui.SignupFormContent

/** The signup's form destination: it draws [form]. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun SignupFormScreen(navController: NavHostController, form: SignupFormContent, onEvent: (Any?) -> Unit) {
    form()
}
