/*
 * Composes two SwitchMultiLambda variants, a wallet-terms block and a labelled text field, and
 * checks that typing into the field reaches its change callback. Text is gathered from the
 * unmerged tree until both the title and the field label show. The first node that accepts SetText
 * is then driven directly.
 */
package app.banner.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.evdavio.feature.offers.data.model.Wallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SwitchMultiLambdaTest {

    @Test
    fun kindsReRunTheWalletTermsAndTheLabeledField() {
        val typed = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                SwitchMultiLambda(Modifier, "Wallet terms", Wallet.TermsAndConditions("Stake the bonus five times."), 0, 1)
                    .invoke(currentComposer, 0)
                // The field starts empty, and its change callback appends each new value to typed.
                SwitchMultiLambda("Email", "", { text: String -> typed += text }, 0, 3).invoke(currentComposer, 0)
            }
        }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // Waits on the terms title and the field label together, since the SetText search below
        // needs the field to exist.
        awaitMain { texts().containsAll(listOf("Wallet terms", "Email")) }

        // Driving SetText delivers the whole new value at once, so the callback gets one string
        // rather than one call per character.
        all().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a@b.c"))
        assertEquals(listOf("a@b.c"), typed)
    }
}
