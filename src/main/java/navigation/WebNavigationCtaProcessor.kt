/*
 * Hands a web-navigation call to action's address to whichever app on the device views it.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evdavio.core.navigation.model.WebNavigationCta
import cta.CtaProcessor
import ctamodel.Cta
import kotlin.reflect.KClass

/** Opens a [WebNavigationCta]'s page in the app that shows web pages. */
class WebNavigationCtaProcessor(private val context: Context) : CtaProcessor {
    override val ctaClass: KClass<WebNavigationCta> = WebNavigationCta::class

    override fun process(cta: Cta) {
        // A call to action of any other kind is ignored.
        if (cta !is WebNavigationCta) return
        // NEW_TASK is needed because the context may be the application's rather than an
        // activity's.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cta.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
