/*
 * Turns registration legal text into clickable text in a TextView. bindTermsText builds an HTML
 * message from translations, or from a fallback string resource, parses it to Spanned and passes
 * it to setLinkedText. setLinkedText swaps each URLSpan whose url is "pp", "tc" or "docs" for
 * spans whose click sends a navigation event through onIntent. replaceUrlSpan does the swap for
 * one span and keeps its range and flags.
 */
package app.registration.legal

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import cta.BetslipActionEvent
import html.htmlToSpanned

/**
 * Puts a FunctionClickableSpan running action and a ClickableUrlSpan with the same url over the
 * original span's exact range, then drops the original.
 */
fun replaceUrlSpan(
    spannable: SpannableStringBuilder,
    urlSpan: URLSpan,
    action: () -> Unit,
) {
    // Range and flags must be read before removeSpan, because afterwards getSpanStart and
    // getSpanEnd return -1 for the removed span.
    val start = spannable.getSpanStart(urlSpan)
    val end = spannable.getSpanEnd(urlSpan)
    val flags = spannable.getSpanFlags(urlSpan)
    spannable.setSpan(
        FunctionClickableSpan(action),
        start,
        end,
        flags,
    )
    spannable.setSpan(
        ClickableUrlSpan(urlSpan.url),
        start,
        end,
        flags,
    )
    // Removing the URLSpan keeps its own onClick from also firing on the placeholder url when the
    // new spans are clicked.
    spannable.removeSpan(urlSpan)
}

fun setLinkedText(
    textView: TextView,
    spannableString: Spanned,
    onIntent: (BetslipActionEvent) -> Unit,
) {
    val spannableStringBuilder = SpannableStringBuilder(spannableString)
    // Copying into a SpannableStringBuilder gives mutable spans, so the passed-in Spanned is never
    // changed.
    val urlSpans = spannableStringBuilder.getSpans(0, spannableString.length, URLSpan::class.java)

    for (urlSpan in urlSpans) {
        // Urls other than these three keep their plain URLSpan unchanged; for example, an https
        // link is left as is.
        when (urlSpan.url) {
            "pp" -> {
                replaceUrlSpan(spannableStringBuilder, urlSpan, privacyPolicyAction(onIntent))
            }
            "tc" -> {
                replaceUrlSpan(spannableStringBuilder, urlSpan, termsAction(onIntent))
            }
            "docs" -> {
                replaceUrlSpan(spannableStringBuilder, urlSpan, screenAction(onIntent))
            }
        }
    }
    textView.setText(spannableStringBuilder)
    // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so none of
    // the rewritten links would react.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.bindTermsText(
    registrationTranslationsModel: RegistrationTranslationsModel?,
    resources: Resources,
    action: (BetslipActionEvent) -> Unit,
) {
    // The translated path needs a model that reports terms-and-conditions translations; a null
    // model or one without them shows the fallback resource.
    if (registrationTranslationsModel != null && registrationTranslationsModel.containTermsAndConditionTranslations()) {
        var termsPrivacyMessage = registrationTranslationsModel
            .getTranslationForKeyCodeOrNull("javascript.registration_path.terms_privacy_policy.desc_core")
        val termsTitle = registrationTranslationsModel
            .getTranslationForKeyCode("javascript.registration_path.terms_conditions.title")
        val privacyPolicyTitle = registrationTranslationsModel
            .getTranslationForKeyCodeOrNull("javascript.registration_path.privacy_policy.title")
        val documentsTitle = registrationTranslationsModel
            .getTranslationForKeyCodeOrNull("javascript.registration_path.documents_we_may_require.title")

        // Each link placeholder is replaced only when its title translation is present
        val termsPrivacyMessageText: Spanned = if (termsPrivacyMessage == null) {
            // A missing core message yields empty text, so setLinkedText still runs but finds no
            // spans to rewrite.
            SpannedString("")
        } else {
            // Each placeholder, such as (terms_conditions_link), becomes a formatted string
            // resource that takes the title as its argument; a null or empty title leaves the
            // literal placeholder in the text.
            if (!termsTitle.isNullOrEmpty()) {
                termsPrivacyMessage = termsPrivacyMessage.replace(
                    "(terms_conditions_link)",
                    resources.getString(2132082747, termsTitle),
                )
            }
            if (!privacyPolicyTitle.isNullOrEmpty()) {
                termsPrivacyMessage = termsPrivacyMessage.replace(
                    "(privacy_policy_link)",
                    resources.getString(2132082745, privacyPolicyTitle),
                )
            }
            if (!documentsTitle.isNullOrEmpty()) {
                termsPrivacyMessage = termsPrivacyMessage.replace(
                    "(account_documentation_requirements_link)",
                    resources.getString(2132082750, documentsTitle),
                )
            }
            // Parsing runs after all substitutions, so markup coming from the inserted resource
            // strings is converted too.
            termsPrivacyMessage.htmlToSpanned()
        }

        setLinkedText(this, termsPrivacyMessageText, action)
    } else {
        // The fallback text goes through the same HTML parsing and link rewriting as the
        // translated message.
        val spannedString = resources.getString(R.string.registration_terms_and_conditions_fallback)
        setLinkedText(this, spannedString.htmlToSpanned(), action)
    }
}
