/*
 * Checks the password checks, each built on a PasswordRow whose value is set directly. The tests
 * show a minimum length of 8, at least 4 letters, and "!@#" as the special characters. validate
 * runs the checks together and sets the row's error flag, while each check called alone counts
 * only its own kind of character, accented letters included. All-zero rules accept an empty
 * password, validating clears the changed mark and a new value sets it again, and setValue writes
 * into the account model.
 */
package app.auth.validation

import account.registration.PasswordRules
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.flags.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import registration.form.LowerCaseCheck
import registration.form.MinLettersCheck
import rows.PasswordRow
import stepdata.ComposeDataModel
import validation.FieldValidator

class PasswordRulesTest {
    private val rules = PasswordRules(8, 1, 1, 1, 4, 1, "!@#", 0)

    /**
     * The rules reach the row through ComposeDataModel, and the feature flags are empty.
     */
    private fun row(value: String, rules: PasswordRules = this.rules) =
        PasswordRow(FeatureFlag(emptyMap()), ComposeDataModel(rules)).apply { this.value = value }

    @Test
    fun aPasswordRowIsValidOnlyWhenEveryRulePasses() {
        // Nine characters, with an upper-case letter, seven letters, a digit and '!', so every
        // rule passes.
        val row = row("Abcdefg1!")
        val model = AccountCreationModel()

        assertTrue(row.validate(FieldValidator(), model, null))
        assertFalse(row.hasValidationError())

        // Only the upper-case letter is gone, so that one failed rule makes the whole row invalid.
        row.value = "abcdefg1!"
        assertFalse(row.validate(FieldValidator(), model, null))
        assertTrue(row.hasValidationError())
    }

    @Test
    fun eachRuleCountsOnlyItsOwnKindOfCharacter() {
        // "Abcdef1" has 7 characters, one short of 8.
        assertEquals(false, PasswordLengthCheck(row("Abcdef1")).invoke())
        assertEquals(true, PasswordLengthCheck(row("Abcdef12")).invoke())
        assertEquals(false, ContainsDigitsCheck(row("Abcdefgh")).invoke())
        // The digit check passes "abc1" although it is too short, since each check looks at one
        // rule.
        assertEquals(true, ContainsDigitsCheck(row("abc1")).invoke())
        assertEquals(false, ContainsUppercaseCheck(row("abcdefg1")).invoke())
        // "É" counts as upper case, so the check is not limited to A–Z.
        assertEquals(true, ContainsUppercaseCheck(row("Ébc")).invoke())
        // Only the listed special characters count: "?" is not one of them.
        assertEquals(false, ContainsSpecialCharsCheck(row("Abcdefg1?")).invoke())
        assertEquals(true, ContainsSpecialCharsCheck(row("Abcdefg1#")).invoke())
        // There is no lower-case letter.
        assertEquals(false, LowerCaseCheck(row("ABCDEFG1")).invoke())
        // Two letters are under the four needed, while "Abcé123!" has four, counting é.
        assertEquals(false, MinLettersCheck(row("Ab1234567!")).invoke())
        assertEquals(true, MinLettersCheck(row("Abcé123!")).invoke())
    }

    @Test
    fun aZeroMinimumAcceptsAnEmptyPassword() {
        // Every minimum is zero and no special characters are listed.
        val row = row("", PasswordRules(0, 0, 0, 0, 0, 0, "", 0))

        assertEquals(true, PasswordLengthCheck(row).invoke())
        assertEquals(true, ContainsDigitsCheck(row).invoke())
        assertEquals(true, ContainsUppercaseCheck(row).invoke())
        assertEquals(true, ContainsSpecialCharsCheck(row).invoke())
        assertEquals(true, LowerCaseCheck(row).invoke())
        assertEquals(true, MinLettersCheck(row).invoke())
    }

    @Test
    fun aFieldCountsAsChangedUntilItsValueIsValidated() {
        val row = row("Abcdefg1!")
        // A new row counts as changed before any validation and has no error yet.
        assertTrue(row.hasChanged())
        assertFalse(row.hasValidationError())

        row.validate(FieldValidator(), AccountCreationModel(), null)
        assertFalse(row.hasChanged())

        row.value = "Abcdefg1!!"
        // Even a new value that is also valid marks the row changed again.
        assertTrue(row.hasChanged())
    }

    @Test
    fun setValueWritesThePasswordIntoTheAccountModel() {
        val model = AccountCreationModel()
        val row = row("")
        // setValue writes through to the account model assigned here.
        row.accountModel = model

        row.setValue("Secret1!")

        assertEquals("Secret1!", model.password)
    }
}
