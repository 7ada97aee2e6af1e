package app.activity

/** Holds the dependencies from which the activity component is built. */
interface ActivityHolder {
    val dependencies: Any
}
