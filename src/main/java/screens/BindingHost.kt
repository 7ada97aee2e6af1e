package screens

/** A screen that holds the view binding of its layout. */
interface BindingHost<T> {
    val binding: T
}
