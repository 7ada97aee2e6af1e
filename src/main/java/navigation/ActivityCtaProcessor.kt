/*
 * Turns an ActivityCta.Launch action into a start of the activity named in ActivityNavigation,
 * passing the action's params as the PARAMS extra.
 */
package navigation

import android.content.Intent
import cta.CtaProcessor
import activitycta.ActivityCta
import ctamodel.Cta as JalvedorAction

class ActivityCtaProcessor(private val navigation: ActivityNavigation) : CtaProcessor {
    /**
     * Tells the caller which action type this processor accepts.
     */
    override val ctaClass = ActivityCta::class

    override fun process(cta: JalvedorAction) {
        // Actions other than Launch are ignored without error.
        when (cta) {
            is ActivityCta.Launch -> {
                val params = cta.params
                val context = navigation.appContext
                // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP finishes
                // activities above an existing instance of the target. Class.forName throws
                // ClassNotFoundException for an unknown name.
                context.startActivity(
                    Intent(context, Class.forName(navigation.activityClassName))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("PARAMS", params)
                )
            }
        }
    }
}
