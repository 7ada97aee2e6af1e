/*
 * Reports, as a parameterless Boolean function, whether the row's value holds at least the minimum
 * number of letters its password rules require; letters of either case count, while digits and
 * symbols do not.
 */
package registration.form

import account.registration.BaseRowModel
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel

class MinLettersCheck(private val row: BaseRowModel) : () -> Boolean {

    override fun invoke(): Boolean {
        val value = row.value
        val minLettersRequired = row.passwordRules.minLetters
        val lettersCount = value.count { it.isLetter() }
        return when (lettersCount < minLettersRequired) {
            true -> ValidationResultModel(false, 37)
            false -> ValidationResultModel(true)
        }.isSuccessful
    }
}
