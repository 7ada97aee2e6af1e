/*
 * Checks two uses of ActionInvoker, whose behaviour depends on the target and the integer passed
 * with it. With a JalvedorDataProvider and 10, invoking it on a map entry holding a MultipleBet
 * reports a place-button title to the provider's listener. With a PasswordViewHolder and 4,
 * invoking it on a RegistrationTranslationsModel relabels the password field and its rule texts.
 */
package ctc.components

import account.registration.PasswordRules
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.apiclient.data.models.account.Translation
import com.evdavio.bettingapp.R
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.form.PasswordRow
import registration.form.PasswordViewHolder

@RunWith(RobolectricTestRunner::class)
class ActionInvokerTest {

    @Test
    fun aMultiplesOddsGoIntoThePlaceButtonsTitleUnlessTheyAreZero() {
        val titles = mutableListOf<String>()
        // Collects every title the provider reports, in order.
        val provider = JalvedorDataProvider().apply { buttonTitleListener = JalvedorDataProvider.ButtonTitleListener { titles += it } }
        // Three cases: a bet with decimal odds and no fractional string, one with a fractional
        // string "5/1", and one whose fractional string is "0".
        listOf(MultipleBet("d", 3.5, null, "Double"), MultipleBet("t", 6.0, "5/1", "Treble"), MultipleBet("a", 1.0, "0", "Acca"))
            .forEach { ActionInvoker(provider, 10)(mapOf(it.key to it).entries.single()) }
        // Decimal odds are written with two places, so 3.5 gives "3.50". Where a fractional string
        // exists it is used instead, so "5/1" wins over 6.0. The Acca bet, whose fractional string
        // is "0", reports no title.
        assertEquals(listOf("Double 3.50", "Treble 5/1"), titles)
    }

    @Test
    fun thePasswordFieldsLabelsTakeTheServersTextsWithTheMinimumLengthFilledIn() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)
        val holder = PasswordViewHolder(LayoutInflater.from(context).inflate(R.layout.password, null))
        // The 8 in these rules is the value that appears in the minimum-length text asserted
        // below.
        holder.onBindView(PasswordRow(PasswordRules(8, 1, 1, 1, 0, 0, "!", 12)))
        val rules = holder.rulesBinding
        // The uppercase label's text is captured before the update, so the test can show that a
        // blank translation leaves it alone.
        val upperBefore = rules.registrationPasswordValidationHasUppercaseText.text.toString()

        // The translations are keyed by their server keys. The minimum-characters text contains a
        // %{min_length} placeholder, which is filled with 8 from the bound rules.
        ActionInvoker(holder, 4)(RegistrationTranslationsModel(listOf(
            Translation("account_form.password", "Password"),
            Translation("javascript.account_form.errors.minimum_characters", "At least %{min_length} characters"),
            Translation("javascript.account_form.errors.password.min_number_char", "A number"),
            Translation("javascript.account_form.errors.password.min_uppercase_char", " "),
        )))
        assertEquals("Password", holder.passwordInput.inputLayout.hint.toString())
        assertEquals("At least 8 characters", rules.registrationPasswordValidationMinCharactersText.text.toString())
        assertEquals("A number", rules.registrationPasswordValidationHasNumberText.text.toString())
        // The uppercase translation is a single space, and the label keeps its earlier text, so a
        // blank translation does not replace it.
        assertEquals(upperBefore, rules.registrationPasswordValidationHasUppercaseText.text.toString())
    }
}
