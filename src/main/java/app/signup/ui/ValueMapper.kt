package app.signup.ui

import country.CountryInfo

// kind 0 forwards only the digits of inputs up to 8 characters long; any other kind wraps the country.
class ValueMapper(val downstream: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * The result is always Unit; callers get nothing back from downstream.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val newValue = p1 as String
            // Length is checked before filtering, so "12-34-56" (8 chars) forwards "123456", while
            // any longer input is dropped.
            if (newValue.length <= 8) {
                downstream(newValue.filter { it.isDigit() })
            }
            Unit
        }
        else -> {
            val country = p1 as CountryInfo
            downstream(SignupAction.RecordWrapper(country))
            Unit
        }
    }
}
