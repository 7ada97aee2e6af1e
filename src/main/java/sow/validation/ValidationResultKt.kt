/*
 * Chains checks so that ifValidThen runs the next check only after Valid, and otherwise returns
 * the earlier Invalid unchanged.
 */
package sow.validation

public inline fun ValidationResult.ifValidThen(
    block: () -> ValidationResult,
): ValidationResult =
    if (this.isValid)
        block()
    else
        this

public val ValidationResult.isValid: Boolean
    get() = this is ValidationResult.Valid
