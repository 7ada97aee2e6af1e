/*
 * Checks two PellaDexFragment listeners on a fragment attached to a real activity.
 * PellaDexLegsCheckListener sizes the legs list by how many legs have a selection and whether the
 * box is checked. With two legs it wraps its content, with three it is capped at the
 * maximum-height dimension, and unchecked it uses the collapsed height. DialogBackPressListener's
 * positive click finishes the activity.
 */
package app.pelladex.ui

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.bettingapp.R
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.core.accountmanager.AccountManagerProxy

import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import outcome.CreateOutcome
import retrofit2.Retrofit
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PellaDexLegsCheckListenerTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The presenter's service points at a loopback address. None of these tests is expected to
     * reach it.
     */
    private val presenter = PellaDexPresenter(AccountManagerProxy(), CreateOutcome(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(PellaDexService::class.java)), "event-1", "bet-1")
    private val fragment = PellaDexFragment().also {
        it.presenter = presenter
        // commitNow attaches the fragment at once, so its binding and the list exist before any
        // test reads them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * The leg number is used both as the selection id and as the leg index it is stored under.
     */
    private fun pickInLeg(leg: Int) =
        presenter.updateLegSelection(SelectionDomainModel("Option $leg", emptyList(), leg.toLong(), emptyList(), false), leg)

    @Test
    fun theLegsListGrowsWithCheckedLegsUpToItsMostThenStops() {
        val list = fragment.binding.pellaDexLegsRecyclerview
        val listener = PellaDexLegsCheckListener(fragment)
        val box = CheckBox(activity)

        pickInLeg(0)
        pickInLeg(1)
        // With two legs picked and the box checked, the list height is expected to be
        // WRAP_CONTENT.
        listener.onCheckedChanged(box, true)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, list.layoutParams.height)

        pickInLeg(2)
        // A third leg moves the checked list to the fixed maximum height from resources.
        listener.onCheckedChanged(box, true)
        assertEquals(activity.resources.getDimension(R.dimen.pelladex_legs_max_height).toInt(), list.layoutParams.height)

        // Unchecking collapses the list to the collapsed height.
        listener.onCheckedChanged(box, false)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.pelladex_legs_collapsed_height), list.layoutParams.height)
    }

    @Test
    fun confirmingTheLeaveDialogLeavesTheScreen() {
        DialogBackPressListener(fragment).onPositiveClick()
        // Confirming the dialog is expected to finish the host activity.
        assertTrue(activity.isFinishing)
    }
}
