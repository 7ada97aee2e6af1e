package login

/** A holder of the login component: the [dependencies] it is built from. */
interface LoginComponentHolder {
    val dependencies: Any
}
