package mainnav

import android.content.Intent
import com.evdavio.core.navigation.model.NativeScreenCta
import cta.CtaProcessor
import ctamodel.Cta
import kotlin.reflect.KClass

/** Opens the main screen on the page a [NativeScreenCta] names. */
class MainActivityCtaProcessor(private val navigation: MainActivityNavigation) : CtaProcessor {
    override val ctaClass: KClass<NativeScreenCta> = NativeScreenCta::class

    override fun process(cta: Cta) {
        if (cta !is NativeScreenCta) return
        val appContext = navigation.appContext
        // NEW_TASK: the start comes from the app context; CLEAR_TOP brings back the running main
        // screen. "productPage" is the extra the main screen's pages are named by.
        appContext.startActivity(
            Intent(appContext, Class.forName(navigation.activityClassName))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("productPage", cta.screen)
        )
    }
}
