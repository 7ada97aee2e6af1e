package navigation

import android.content.Intent
import cta.CtaProcessor
import ctamodel.Cta
import kotlin.reflect.KClass

/**
 * Opens [navigation]'s activity for each call to action of kind [ctaClass], handing it
 * [productPage], when there is one, as its "productPage" extra (the page the main screen shows).
 */
class ScreenCtaProcessor(
    private val navigation: ActivityNavigation,
    override val ctaClass: KClass<out Cta>,
    private val productPage: String? = null,
) : CtaProcessor {

    override fun process(cta: Cta) {
        if (!ctaClass.isInstance(cta)) return
        val context = navigation.appContext
        // The start comes from the app context, so it needs NEW_TASK; CLEAR_TOP brings back a
        // running instance.
        val intent = Intent(context, Class.forName(navigation.activityClassName))
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (productPage != null) intent.putExtra("productPage", productPage)
        context.startActivity(intent)
    }
}
