package login.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The login's second step: the customer enters the code that was sent to [contactMethod]. Thin for now: it holds
 * its presenter and where the code went (null until the login says).
 */
class ActivityHost : AppCompatActivity() {

    lateinit var presenter: LoginFactorTwoPresenter

    var contactMethod: String? = null
}
