/*
 * Adapts a String callback to an untyped one: kind 0 wraps the text in SignupAction.TextChanged,
 * and any other kind passes the raw string.
 */
package app.signup.ui

class SearchInputCallback(
    val callback: (Any) -> Unit,
    val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                callback(SignupAction.TextChanged(value))
            }

            1 -> {
                callback(value)
            }

            else -> {
                callback(value)
            }
        }
    }
}
