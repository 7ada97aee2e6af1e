package validation

/**
 * Checks the registration fields; the rows receive it when they validate.
 */
class FieldValidator
