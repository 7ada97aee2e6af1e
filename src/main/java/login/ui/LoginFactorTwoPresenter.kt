package login.ui

import com.evdavio.core.bus.Bus

/** The login's second step: the first step's [token], and the [bus] its requests go out on. */
class LoginFactorTwoPresenter(val token: String, val bus: Bus)
