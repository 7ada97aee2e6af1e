/*
 * Holds a set of timeout texts and options together with nested progress and confirmation values,
 * as a plain class that hand-writes data-class style toString, equals and hashCode over all seven
 * constructor properties, without copy or component functions.
 */
package portal

class TimeoutContent(val options: ArrayList<TimeoutOption?>, val passwordHint: String, val buttonTextDefault: String, val successfulTimeoutText: String, val features: TimeoutProgress, val howDoesItWork: String, val confirmation: TimeoutConfirmation) {
    override fun toString(): String {
        return "TimeoutContent(options=$options, passwordHint=$passwordHint, buttonTextDefault=$buttonTextDefault, successfulTimeoutText=$successfulTimeoutText, features=$features, howDoesItWork=$howDoesItWork, confirmation=$confirmation)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeoutContent) return false
        // ArrayList equality is element by element and order-sensitive, and null entries are
        // allowed and compare equal to each other. Comparing features and confirmation relies on
        // the equals of their own types.
        if (options != other.options) return false
        if (passwordHint != other.passwordHint) return false
        if (buttonTextDefault != other.buttonTextDefault) return false
        if (successfulTimeoutText != other.successfulTimeoutText) return false
        if (features != other.features) return false
        if (howDoesItWork != other.howDoesItWork) return false
        if (confirmation != other.confirmation) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven fields that equals compares, in the same order, so equal objects
        // give equal hashes. The repeated multiply by 31 may overflow and wrap silently, which is
        // harmless for hashing.
        var result = options.hashCode()
        result = 31 * result + passwordHint.hashCode()
        result = 31 * result + buttonTextDefault.hashCode()
        result = 31 * result + successfulTimeoutText.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + howDoesItWork.hashCode()
        result = 31 * result + confirmation.hashCode()
        return result
    }
}
