package jalvedor.state

/** A placement's answer when nobody is signed in: the customer has to log in first. */
object LoggedOutState
