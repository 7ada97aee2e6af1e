/*
 * Runs the sign-up activity against AppServer with an address section: a country row set to GB, a
 * postcode row with a Find address action, and an address line field. The server holds two
 * addresses, one in GB and one in IE. The test opens the finder from the action, types a query,
 * and checks that only the GB address is listed. It then picks that address and waits until the
 * form is back with the address's values in its fields. Each lookup lambda rebuilds the node list
 * from the window's current Compose root, so it sees whichever screen is showing.
 */
package signup.addressfinder

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import appserver.AppServer
import com.evdavio.signup.ui.views.SignUpActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signup.SignUpTestApp
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = SignUpTestApp::class)
class AddressFinderScreenTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theFieldsActionFindsAnAddressOfTheFormsCountryAndFillsTheForm() {
        server.signUpForm = mapOf("submitText" to "Continue", "registrationId" to "r1", "sections" to listOf(
            mapOf("id" to "address", "title" to "Your address", "rows" to listOf(
                listOf(mapOf("id" to "country", "type" to "country", "label" to "Country",
                    "country" to mapOf("code" to "GB", "name" to "United Kingdom"))),
                listOf(mapOf("id" to "postcode", "type" to "action", "label" to "Postcode", "actionLabel" to "Find address")),
                listOf(mapOf("id" to "line1", "type" to "text", "label" to "Address line")),
            )),
        ))
        // The keys of fields are row ids of the served form (line1 and postcode), so picking this
        // address is expected to write these values into those two rows.
        server.addresses += mapOf("country" to "GB", "title" to "1 High Street", "subtitle" to "London N1 1AA",
            "fields" to mapOf("line1" to "1 High Street", "postcode" to "N1 1AA"))
        // This IE address also contains High Street in its title, so only the form's GB country
        // can keep it off the list.
        server.addresses += mapOf("country" to "IE", "title" to "2 High Street", "subtitle" to "Dublin", "fields" to emptyMap<String, String>())

        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        val edited = { all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
        fun click(text: String) = all().first { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        awaitMain { "Find address" in texts() }
        click("Find address")
        awaitMain { "Address finder" in texts() }
        // single also asserts that the finder shows exactly one editable field, the query; both
        // served titles contain High, so the query alone would not tell them apart.
        all().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("high"))
        // Only the form's country's addresses are offered.
        awaitMain { "1 High Street" in texts() }
        assertFalse("2 High Street" in texts())

        click("1 High Street")
        // EditableText holds each field's current value, so both the line1 row and the postcode
        // action row must now carry the picked address's values.
        awaitMain { "Your address" in texts() && "1 High Street" in edited() && "N1 1AA" in edited() }
    }
}
