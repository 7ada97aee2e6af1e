/*
 * Inflates the password row layout into PasswordRowViewHolder under a Material theme and binds a
 * PasswordRow that has a hint, a value and a failed validation result. It then checks how the
 * holder handles the no-rules row type: the rules checklist stays invisible, the hint is shown,
 * and the text starts masked. Clicking the end icon moves the visibility state onto the row, and
 * typed text is written back to the row.
 */
package app.forms

import account.registration.PasswordRules
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.evdavio.bettingapp.R
import com.evdavio.feature.auth.domain.validation.data.ValidationResultModel
import com.evdavio.feature.flags.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rows.NoRulesPasswordType
import rows.PasswordRow
import stepdata.ComposeDataModel

@RunWith(RobolectricTestRunner::class)
class PasswordRowViewHolderTest {

    @Test
    fun aNoRulesRowKeepsItsChecklistHiddenAndTheToggleIsStoredOnTheRow() {
        // Material text input views need a MaterialComponents theme in order to inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val holder = PasswordRowViewHolder(LayoutInflater.from(context).inflate(R.layout.password, null))
        val row = PasswordRow(FeatureFlag(emptyMap()), ComposeDataModel(PasswordRules(8, 1, 0, 0, 0, 0, "", 0))).apply {
            hint = "New password"
            value = "abc"
            validationResult = ValidationResultModel(false, 12)
        }

        // rowType is set before onBindView so that binding sees the no-rules type.
        holder.rowType = NoRulesPasswordType
        holder.onBindView(row)

        // the row has an error, yet this kind of row never shows its rules
        assertEquals(View.INVISIBLE, holder.rulesBinding.root.visibility)
        assertEquals("New password", holder.passwordInput.inputLayout.hint)
        assertTrue(holder.passwordInput.editText.transformationMethod is PasswordTransformationMethod)

        // Clicking the end icon reveals the password: the row's flag becomes true and the
        // transformation method is cleared.
        holder.passwordInput.inputLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        assertTrue(row.isPasswordVisible)
        assertNull(holder.passwordInput.editText.transformationMethod)

        // typing hands the value to the row
        holder.passwordInput.editText.setText("abcdefg1")
        // The typed text is stored on the row as its value.
        assertEquals("abcdefg1", row.value)
    }
}
