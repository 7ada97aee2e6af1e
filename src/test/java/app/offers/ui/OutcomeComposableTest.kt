/*
 * Checks OutcomeComposable in two forms: a question with an answer field and a date-of-birth
 * picker. Both are composed in one Column, and each appends what its callback receives to a shared
 * list. Text is typed into the first editable field through its SetText action. The second field
 * is tapped with a real down/up touch at its centre. The test then checks the answer event with
 * its index and the picker callback, in that order.
 */
package app.offers.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.evdavio.feature.sow.ui.QuestionDetails
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signupform.FormField
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class OutcomeComposableTest {

    @Test
    fun aTypedAnswerIsSentWithItsIndexAndATapOnThePickerOpensIt() {
        val calls = mutableListOf<Any>()
        val question = QuestionDetails(title = "Employment", options = listOf(SowField("job", label = "Job")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // The callback takes Any?. Each non-null event is recorded, whether it is an
                // answer, an option event or anything else.
                OutcomeComposable(question, 0, 2, { e: Any? -> calls += e!!; Unit }).invoke(currentComposer, 0)
                OutcomeComposable(FormField.Picker("dob", "DD/MM/YYYY", "Date of birth", null), 0, 3, { calls += "picker"; Unit }).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Only nodes with EditableText are kept: index 0 is expected to be the answer field and
        // index 1 the picker field.
        val fields = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        // SetText delivers "Chef" straight to the field's change handler without simulating a
        // keyboard.
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Chef"))
        // The picker is tapped through the window's touch dispatch instead of a semantics action,
        // so the real pointer path is what opens it.
        val centre = fields[1].boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        // Both events share one down time, and the looper is idled after each so the gesture is
        // handled before the next event and the assertion.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, it, centre.x, centre.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // SowEvent.Option events are dropped, so only the typed answer and the picker tap are
        // compared, in arrival order.
        assertEquals(listOf<Any>(SowEvent.OptionChanged(0, "Chef"), "picker"), calls.filter { it !is SowEvent.Option })
    }
}
