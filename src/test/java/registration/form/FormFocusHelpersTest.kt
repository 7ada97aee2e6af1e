/*
 * Tests two listeners of the sign-up form on their own: the editor-action listener of a bound
 * password holder, and the focus listener that opens an autocomplete field's suggestions. The
 * password holder is bound to a row with an empty account model before its text is set. That way
 * the done action can be seen to mark the row touched, trim the value and copy it into the
 * account.
 */
package registration.form

import account.registration.PasswordRules
import android.app.Activity
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.evdavio.bettingapp.R
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-up form's focus and keyboard helpers: done on the keyboard leaves the field; suggestions show while focused. */
@RunWith(RobolectricTestRunner::class)
class FormFocusHelpersTest {

    @Test
    fun doneOnTheKeyboardLeavesTheFieldWithItsValueAndOtherActionsPassThrough() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)
        val holder = PasswordViewHolder(LayoutInflater.from(context).inflate(R.layout.password, null))
        // PasswordRow is the row declared in this package's PasswordViewHolderTest, and it always
        // reports valid.
        val row = PasswordRow(PasswordRules(8, 1, 1, 1, 0, 0, "!", 12)).apply { accountModel = AccountCreationModel() }
        holder.onBindView(row)
        holder.passwordInput.text = " Secret1 "
        val listener = EditorDoneListener(holder)
        val field = holder.passwordInput.inputLayout.editText!!

        // 5 is "next": not handled here, and the row is left as it was
        assertFalse(listener.onEditorAction(field, 5, null))
        assertFalse(row.touched)

        // 6 is the platform's done action (EditorInfo.IME_ACTION_DONE). Handling it returns true
        // and commits the trimmed text to the row and to its account model.
        assertTrue(listener.onEditorAction(field, 6, null))
        assertTrue(row.touched)
        assertEquals("Secret1", row.value)
        assertEquals("Secret1", row.accountModel.password)
    }

    @Test
    fun theSuggestionsShowOnlyWhileTheFieldHasFocus() {
        // The field is placed in an activity's content so its suggestion popup has a window to
        // show in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val field = AutoCompleteTextView(activity)
        field.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("@gmail.com", "@yahoo.com")))
        activity.setContentView(LinearLayout(activity).apply { addView(field); addView(Button(activity)) })
        val listener = DropDownFocusListener(ButtonHolder(field, Button(activity)))

        // The listener is called directly rather than by moving real focus, so the popup state
        // reflects only what the listener does with each boolean.
        listener.onFocusChange(field, true)
        assertTrue(field.isPopupShowing)

        listener.onFocusChange(field, false)
        assertFalse(field.isPopupShowing)
    }
}
