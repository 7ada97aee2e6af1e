package country

/** A country offered in the sign-up form, by its ISO code. */
data class CountryInfo(val code: String)
