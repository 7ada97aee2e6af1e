/*
 * Configures the global ApiStore with a UK locale, date formats and defaults whose last value is
 * 18, puts a DatePickerModel's field into an activity and clicks its container through
 * MultiActionClickListener. The picker fragment tagged "datePicker" must open set to 18 years
 * before the current year, with the model as its listener. onDateSet then stores the chosen date
 * in the model.
 */
package app.ui.listeners3

import androidx.appcompat.app.AppCompatActivity
import app.registration.DatePickerFragment
import databinding.DatePickerFieldBinding
import formatting.ApiStore
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import registration.form.DatePickerModel

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    @Test
    fun anEmptyDateFieldOpensThePickerTheMinimumAgeBackAndTakesItsDate() {
        // ApiStore is global, so it is initialised before the model and the listener read it.
        ApiStore.init(Locale.UK, ApiStore.DateConfig("dd/MM/yyyy", "HH:mm", "dd/MM/yyyy HH:mm", "UTC"), ApiStore.Defaults(100, 100, 18))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = DatePickerModel(DatePickerFieldBinding.inflate(activity.layoutInflater))
        activity.setContentView(model.binding.root)

        MultiActionClickListener(model, 3).onClick(model.binding.container)
        // Idling the main looper lets the fragment transaction run before the picker is looked up
        // by tag.
        ShadowLooper.idleMainLooper()

        val picker = activity.supportFragmentManager.findFragmentByTag("datePicker") as DatePickerFragment
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, picker.requireArguments().getInt("year"))
        assertSame(model, picker.listener)

        // Calendar months count from zero, so 4 is May; the assertion reads the raw Calendar
        // fields and expects 4 back.
        picker.onDateSet(null, 1990, 4, 3)
        val chosen = Calendar.getInstance().apply { time = model.selectedDate!! }
        assertEquals(listOf(1990, 4, 3), listOf(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH)))
    }
}
