/*
 * Tests bindTermsText, which fills a TextView with the registration terms text and turns
 * placeholders into in-app links. With translations, each of the three link placeholders in the
 * desc_core text is replaced by the title from its own translation. Each of those titles gets a
 * FunctionClickableSpan that sends a static-page CTA event to the callback, while an HTML anchor
 * keeps its URLSpan. Without a model, the fallback text gets links for terms and privacy only.
 */
package app.registration.legal

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.widget.TextView
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.apiclient.data.models.account.Translation
import com.evdavio.core.navigation.model.StaticPagesDetailCta
import cta.BetslipActionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LegalTextFormatterTest {

    private val context = RuntimeEnvironment.getApplication()


    @Test
    fun translatedTermsGetInAppLinksAndOtherLinksStay() {
        // Each bracketed placeholder must become the title of the matching title translation:
        // terms_conditions_link becomes Terms, privacy_policy_link becomes Privacy, and the
        // documentation link becomes Documents.
        val model = RegistrationTranslationsModel(
            listOf(
                Translation(
                    "javascript.registration_path.terms_privacy_policy.desc_core",
                    "Accept (terms_conditions_link), (privacy_policy_link), (account_documentation_requirements_link) " +
                        "and <a href=\"https://x/more\">more</a>",
                ),
                Translation("javascript.registration_path.terms_conditions.title", "Terms"),
                Translation("javascript.registration_path.privacy_policy.title", "Privacy"),
                Translation("javascript.registration_path.documents_we_may_require.title", "Documents"),
            ),
        )
        val sent = mutableListOf<BetslipActionEvent>()
        val view = TextView(context)

        view.bindTermsText(model, context.resources) { sent += it }

        val text = view.text as Spanned
        assertEquals("Accept Terms, Privacy, Documents and more", text.toString())
        // Sorted by start offset, so the order follows the text rather than the order the spans
        // were added.
        val links = text.getSpans(0, text.length, FunctionClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("Terms", "Privacy", "Documents"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Each in-app link is the only clickable span on its range, so a tap reaches its action.
        links.forEach { assertEquals(1, text.getSpans(text.getSpanStart(it), text.getSpanEnd(it), ClickableSpan::class.java).size) }
        // Each click sends one event, and the expected list gives the page key for each link in
        // text order.
        links.forEach { it.onClick(view) }
        assertEquals(
            listOf("terms_and_conditions", "privacy_policy", "documents_we_may_require").map { StaticPagesDetailCta.toCtaMessage(it) },
            sent,
        )
        // The outside link keeps its own URLSpan and gets no in-app action.
        val outside = text.getSpans(0, text.length, URLSpan::class.java).single { it.url == "https://x/more" }
        assertTrue(text.getSpans(text.getSpanStart(outside), text.getSpanEnd(outside), FunctionClickableSpan::class.java).isEmpty())
    }

    @Test
    fun withoutTranslationsTheFallbackTextIsLinked() {
        val sent = mutableListOf<BetslipActionEvent>()
        val view = TextView(context)

        // A null model makes the formatter fall back to text from the given resources.
        view.bindTermsText(null, context.resources) { sent += it }

        val text = view.text as Spanned
        text.getSpans(0, text.length, FunctionClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.forEach { it.onClick(view) }
        // Only two links are expected here, with no documents link.
        assertEquals(listOf("terms_and_conditions", "privacy_policy").map { StaticPagesDetailCta.toCtaMessage(it) }, sent)
    }
}
