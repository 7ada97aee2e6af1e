/*
 * Builds a save request from one limit period item and the view model's current limit, then sends
 * it through the view model's saver source. A failure is logged and raised through the error
 * event. A success is reported to analytics and becomes the save message shown by the view model.
 * Whatever the result, loading is cleared and the dialog is closed at the end.
 */
package obbevik

import com.evdavio.feature.obbevik.ui.viewmodel.ObbeVikViewModel
import appcore.StringHelper
import analytics.AnalyticsHolder
import analytics.DebugLogger
import logging.AppLogger
import errors.ErrorLogger
import apiresult.ApiResult
import limitsdata.ObbeVikRequest
import limitsdata.ObbeVikScreenState.LimitPeriodItem

class SaveObbeVikLambda(
    private val item: LimitPeriodItem,
    private val model: ObbeVikViewModel
)
{
    suspend operator fun invoke() {
        // A disabled item sends a null amount rather than the current limit.
        val amount = if (item.enabled) model
            .currentLimit else null
        val request = ObbeVikRequest(item.limitType,
                                        item.period,
                                        amount)
        DebugLogger.log("Saving Loss Limits $request")
        AppLogger.instance.log("Saving Loss Limits $request")
        val scr = model.saver.source.save(request)
        if (scr is ApiResult.Failure)
        {
            val msg = scr.error.toString()
            DebugLogger.logError("Cannot save Loss Limits ",
                                 Exception(msg))
            ErrorLogger.show(model.errorEvent)
        }
        else if (scr is ApiResult.Success)
        {
            val resp = request.period
            val type = request.limitType
            val lim = request.limit
            // A null amount stays null here instead of becoming text, so analytics receives null
            // for a disabled item.
            val limit = lim?.toString()
            val ct = scr.value.message
            try
            {
                // This bare property access sits inside the try, so anything it throws is
                // swallowed along with logLimit failures.
                AnalyticsHolder.firebaseAnalytics
                AnalyticsHolder.logLimit(type,
                                         resp,
                                         limit,
                                         ct)
            }
            catch (_: Throwable)
            {
                // Analytics failures must not affect saving.
            }
            // An empty server message leaves just defaultMessage. Otherwise the default message,
            // the separator " \n " and the server message are passed to StringHelper.concat3.
            val message = if (ct.isNotEmpty() == true) StringHelper.concat3(model.defaultMessage, " \n ", scr.value.message)
            else model.defaultMessage
            model.saveMessage.value = message
        }
        // These run after either branch, and also when the result is neither Failure nor Success.
        model.isLoading.value = false
        model.showDialog.value = false
    }
}
