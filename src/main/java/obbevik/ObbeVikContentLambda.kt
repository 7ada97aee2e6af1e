/*
 * Fetches the limits screen content through the view model's source and writes the outcome back
 * into the view model's live fields. A failure is logged and raised through the error event. A
 * success copies the content texts and options into the view model. The picker is shown first,
 * then hidden again with the dialog opened if any option is already selected.
 */
package obbevik

import com.evdavio.feature.obbevik.ui.viewmodel.ObbeVikViewModel
import errors.ErrorLogger
import logging.AppLogger
import apiresult.ApiResult
import com.evdavio.core.api.extensions.ErrorResponse
import limitsdata.ObbeVikScreenState

class ObbeVikContentLambda(private val model: ObbeVikViewModel)
{
    suspend operator fun invoke() {
        val scr: ApiResult<ObbeVikScreenState, ErrorResponse>
        scr = model.limits.source.fetch()
        // Loading is cleared before branching, so it ends false whether the fetch failed or
        // succeeded.
        model.isLoading.value = false
        if (scr is ApiResult.Failure)
        {
            val msg = "getContent ${scr.error}"
            AppLogger.instance.logError(msg)
            model
                .hasData.value = false
            ErrorLogger.show(model.errorEvent)
        }
        else if (scr is ApiResult.Success)
        {
            AppLogger.instance.log("getContent ${scr.value}")
            val data = scr.value
            // A null success value sets hasData to false and leaves every other field untouched.
            model.hasData.value = data != null
            data?.let {
                val ct = data.content
                model.title.value = ct.title
                model.subtitle.value = ct.subtitle
                model.footer.value = ct.footer
                model.defaultLimit = ct.defaultLimit
                model.defaultMessage = ct.defaultMessage
                model.limitTypes = data.options
                // Labels are derived after limitTypes is assigned, so they follow option order:
                // options [A, B] give labels [A.label, B.label].
                model.labels.value = model.limitTypes.map(transform = { it.label })
                val picker = model.isPickerVisible
                picker.value = true
                // Pre-select every option that is already marked as selected.
                model
                    .limitTypes.forEachIndexed { index, item ->  if (item.state.isSelected) {
                    // Each selected option runs these steps in turn, so the last one wins: with
                    // options 0 and 2 selected, selectedIndex ends as 2 and updateSelection runs
                    // twice. With none selected, the picker stays visible and no dialog opens.
                    model.selectedIndex = index
                    model.selectedIndexLive.value = index
                    model.updateSelection()
                    model
                        .showDialog.value = true
                    picker.value = false
                } }
            }
        }
    }
}
