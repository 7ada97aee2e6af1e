package occupation

/** A holder of the occupation component: the [dependencies] it is built from. */
interface OccupationComponentHolder {
    val dependencies: Any
}
