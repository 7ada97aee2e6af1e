package validation

/** A form field that checks its own input, showing its error when the input is refused. */
fun interface Validable {
    fun validate(): Boolean
}
