/*
 * Hosts RDLPageFragment with a CtaNavigator and messenger registered in the ServiceLocator. The
 * test then sets two period options on the fragment's RdlViewModel, waits for the Compose form to
 * show a "Done" action, and checks that the card has replaced both shimmers. After choosing the
 * second option and triggering "Done" through its semantics click action, it reads the chosen text
 * in the summary.
 */
package com.evdavio.rdl

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.messages.AndroidMessenger
import cta.CtaNavigator
import java.lang.ref.WeakReference
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class RDLPageFragmentTest {

    @Test
    fun theFormGivesWayToTheCardAndItsActionPutsTheChosenLimitInTheSummary() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the limits module registers the injector at start.
        ServiceLocator.register(listOf(RememberKeys(CtaNavigator(), AndroidMessenger(WeakReference(activity)))))
        val fragment = RDLPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // ViewModelProvider(fragment) returns the instance held in the fragment's ViewModelStore,
        // so the test and the fragment share one RdlViewModel.
        val rdl = ViewModelProvider(fragment)[RdlViewModel::class.java]
        rdl.modifiers = FormViewModel.Modifiers(listOf(FormViewModel.Option("Daily"), FormViewModel.Option("Weekly")))
        val binding = fragment.binding
        // Reads the form's semantics tree afresh on each call, so later calls see recomposed
        // nodes.
        val all = { nodes(root(binding.rdlCard.rdlForm.root)!!.semanticsOwner.unmergedRootSemanticsNode) }
        awaitFrames({ all().map(::labelOf) }) { all().any { labelOf(it) == "Done" } }
        // Once the form shows "Done", the card is visible and both shimmers are gone.
        assertEquals(View.VISIBLE, binding.rdlCard.root.visibility)
        assertEquals(View.GONE, binding.rdlShimmer.root.visibility)
        assertEquals(View.GONE, binding.rdlFooterShimmer.root.visibility)

        // Index 1 is "Weekly", the second option.
        rdl.select(1)
        // Invokes the first clickable node labelled "Done" through its semantics action instead of
        // a view click.
        all().first { SemanticsActions.OnClick in it.config && labelOf(it) == "Done" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("Weekly", binding.rdlSummary.firstText.text.toString())
    }

    /**
     * Joins the Text values of every node that nodes() returns for the given node, using
     * joinToString's default ", " separator.
     */
    private fun labelOf(node: SemanticsNode): String =
        nodes(node).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.joinToString { it.text }
}
