/*
 * Counts the lowercase characters in the row's value and reports, as a parameterless Boolean
 * function, whether the count reaches the minimum set in the row's password rules.
 */
package registration.form

import account.registration.BaseRowModel
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel

class LowerCaseCheck(private val row: BaseRowModel) : () -> Boolean {

    override fun invoke(): Boolean {
        val value = row.value
        val minLowercaseRequired = row.passwordRules.lowercase
        val lowercaseCount = value.count { it.isLowerCase() }
        return when (lowercaseCount < minLowercaseRequired) {
            true -> ValidationResultModel(false, 36)
            false -> ValidationResultModel(true)
        }.isSuccessful
    }
}
