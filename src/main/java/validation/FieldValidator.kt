package validation

/**
 * Checks the registration fields; the rows receive it when they validate.
 */
class FieldValidator() {
    /** [kind] is the id the component gives it; every kind checks the same way. */
    constructor(kind: Int) : this()
}
