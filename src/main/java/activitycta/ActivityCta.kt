package activitycta

import ctamodel.Cta

/** Calls to action that open one activity of the app. */
sealed class ActivityCta : Cta {
    /** Opens the activity, handing it [params] as its "PARAMS" extra. */
    data class Launch(val params: String?) : ActivityCta()
}
