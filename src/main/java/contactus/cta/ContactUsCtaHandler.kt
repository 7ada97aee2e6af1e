/*
 * Routes contact-us call-to-action events to the matching navigation action, declaring
 * ContactUsCta as the class it handles.
 */
package contactus.cta

import com.evdavio.core.navigation.model.ContactUsCta
import kotlin.reflect.KClass
import navigation.ContactUsNavigation
import cta.CtaProcessor
import ctamodel.Cta

class ContactUsCtaHandler(
    private val navigation: ContactUsNavigation,
) : CtaProcessor {

    override val ctaClass: KClass<ContactUsCta> = ContactUsCta::class

    /**
     * Each ContactUsCta case forwards its fields to one navigation call; any other Cta matches no
     * branch and is ignored.
     */
    override fun process(cta: Cta) {
        when (cta) {
            is ContactUsCta.LaunchContactUs -> navigation.launchContactUs()
            is ContactUsCta.OpenExternalUrl -> navigation.openExternalUrl(cta.url)
            is ContactUsCta.Mailto -> navigation.openMailto(cta.address, cta.subject)
            is ContactUsCta.Custom -> navigation.openCustom(cta.type, cta.value, cta.title)
            ContactUsCta.Other -> navigation.handleOther()
        }
    }
}
