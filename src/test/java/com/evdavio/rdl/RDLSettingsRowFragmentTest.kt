/*
 * Hosts RDLSettingsRowFragment with a shared CtaNavigator whose processor records every
 * SaferGamblingCta it is given. The first test checks three things: a navigate state posted to the
 * row's view model reaches the navigator, an open request shows the tagged settings dialog bound
 * to RdlViewModel's primary text, and the close button dismisses it. The second test checks that
 * the dialog's "Done" closes it only after an offered option has been chosen, and that an
 * out-of-range select is ignored.
 */
package com.evdavio.rdl

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.FormSelectionTextBinder
import app.ui.messages.AndroidMessenger
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import cta.CtaNavigator
import cta.CtaProcessor
import ctamodel.Cta
import form.RDLSettingsRowViewModel
import java.lang.ref.WeakReference
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class RDLSettingsRowFragmentTest {

    @Test
    fun theRowForwardsItsRequestsAndItsDialogShowsTheFormAndCloses() {
        // The recorded list lives in the companion object and outlives each test, so it is cleared
        // first.
        opened.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        register(activity)
        val fragment = RDLSettingsRowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val cta = SaferGamblingCta.OpenCard(SaferGamblingCard.DepositLimits, "Deposit limits", true)
        // Posting a NavigateSettingsState hands its cta to the navigator, whose processor records
        // it.
        ViewModelProvider(fragment)[RDLSettingsRowViewModel::class.java].dialogRequests
            .setValue(RDLSettingsRowViewModel.NavigateSettingsState(cta))
        assertEquals(listOf<Cta>(cta), opened)

        val rdl = ViewModelProvider(fragment)[RdlViewModel::class.java]
        rdl.dialog.openRequests.setValue(Unit)
        // Showing the dialog is committed through the main looper, so it is idled before the
        // dialog is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("RDL_DIALOG") as RDLSettingsRowFragment.SettingsDialogFragment
        // The dialog's primary text follows RdlViewModel.primaryText.
        rdl.primaryText.value = "Set your deposit limit"
        assertEquals("Set your deposit limit", dialog.binding.primaryText.text.toString())
        // The shimmer gives way to the form once the form is laid out.
        assertEquals(View.GONE, dialog.binding.shimmer.root.visibility)
        assertEquals(View.VISIBLE, dialog.binding.rdlForm.root.visibility)

        dialog.binding.rdlDialogCloseButton.performClick()
        // Dismissal is also committed through the looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.childFragmentManager.findFragmentByTag("RDL_DIALOG"))
    }

    @Test
    fun theDialogsFormTakesItsActionOnlyOnceAnOfferedOptionIsChosen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        register(activity)
        val fragment = RDLSettingsRowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rdl = ViewModelProvider(fragment)[RdlViewModel::class.java]
        rdl.modifiers = FormViewModel.Modifiers(listOf(FormViewModel.Option("Daily"), FormViewModel.Option("Weekly")))
        rdl.dialog.openRequests.setValue(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("RDL_DIALOG") as RDLSettingsRowFragment.SettingsDialogFragment
        val all = { nodes(root(dialog.binding.rdlForm.root)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val text = { node: SemanticsNode -> labelOf(node) }
        val tap = { label: String -> all().first { SemanticsActions.OnClick in it.config && text(it) == label }.config[SemanticsActions.OnClick].action!!.invoke() }
        awaitFrames({ all().map(text) }) { all().any { text(it) == "Weekly" } }

        // With no option chosen yet, "Done" leaves the dialog open.
        tap("Done")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("RDL_DIALOG"))

        tap("Weekly")
        // Tapping "Weekly" sets both the index, 1, and the chosen value.
        assertEquals(1, rdl.selectedIndex.value)
        assertEquals("Weekly", rdl.selectedValue.value)
        // A position past the options changes nothing.
        FormSelectionTextBinder(1, rdl, FormViewModel::class.java, "select", "select(I)V", 0, 1).invoke(2)
        assertEquals("Weekly", rdl.selectedValue.value)

        // With an option chosen, "Done" closes the dialog.
        tap("Done")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.childFragmentManager.findFragmentByTag("RDL_DIALOG"))
    }

    private fun labelOf(node: SemanticsNode): String =
        nodes(node).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.joinToString { it.text }

    /** As the limits module registers it at start; the locator keeps the first registration (of the whole JVM: this class runs in
     *  one of its own, in compose-state-tests), so the tests share one navigator. */
    private fun register(activity: FragmentActivity) =
        ServiceLocator.register(listOf(RememberKeys(navigator, AndroidMessenger(WeakReference(activity)))))

    /**
     * Shared by both tests, so every registration made through register uses the same navigator
     * and recording list.
     */
    companion object {
        private val opened = mutableListOf<Cta>()
        private val navigator = CtaNavigator().apply {
            // The processor handles SaferGamblingCta and appends every cta it processes to opened.
            setProcessor(object : CtaProcessor {
                override val ctaClass = SaferGamblingCta::class
                override fun process(cta: Cta) { opened += cta }
            })
        }
    }
}
