package validation

/** A form's fields, checked together: each one shows its own error, and the form is valid when all are. */
class ValidableList(private vararg val fields: Validable) {
    fun validate(): Boolean = fields.map { it.validate() }.all { it }
}
