package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.navigation.model.SportDeeplinkCta
import cta.CtaProcessor
import ctamodel.Cta
import kotlin.reflect.KClass

/**
 * Opens a [SportDeeplinkCta]'s link in the main screen, the way the start screen hands on the link
 * the app was opened by.
 */
class SportDeeplinkCtaProcessor(private val context: Context) : CtaProcessor {
    override val ctaClass: KClass<SportDeeplinkCta> = SportDeeplinkCta::class

    override fun process(cta: Cta) {
        if (cta !is SportDeeplinkCta) return
        // NEW_TASK: the start comes from the app context, not an activity.
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .setData(Uri.parse(cta.url))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
