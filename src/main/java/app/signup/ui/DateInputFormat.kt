/*
 * Date pattern with its delimiter, plus a digits-only form of it.
 */
package app.signup.ui

data class DateInputFormat(
    val patternWithDelimiters: String,
    val delimiter: Char
) {
    /**
     * For example, "dd/MM/yyyy" with '/' gives "ddMMyyyy".
     */
    val digitsPattern = patternWithDelimiters.replace(delimiter.toString(), "")
}
