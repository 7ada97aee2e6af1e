package app.compose.state

/** A state holder whose [value] a callback replaces; readers see the latest value. */
interface LegacySnackbarUpdate<T> {
    var value: T
}
