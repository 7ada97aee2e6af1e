package com.evdavio.rdl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.livedata.LiveEvent

/**
 * The deposit-limit (RDL) form's state, shared by the settings row and the bottom dialog it opens:
 * a shimmer stands in until the form's content is shown, and the form's action closes the dialog.
 * Its options and their choice are the [FormViewModel]'s.
 */
class RdlViewModel : FormViewModel() {

    /** The bottom dialog: requests to open it, its close button, and what closes it. */
    class DialogState {
        val openRequests = LiveEvent<Unit>()
        val closeVisible = MutableLiveData(true)
        val actionClicks = LiveEvent<Unit>()
        val dismissEvents = LiveEvent<Unit>()
    }

    val dialog = DialogState()
    val primaryText = MutableLiveData<String>()
    val secondaryText = MutableLiveData<String>()

    /** The page's summary lines under the first one, and its "how does it work" explanation (HTML). */
    val notificationText = MutableLiveData<String>()
    val thirdText = MutableLiveData<String>()
    val howItWorksText = MutableLiveData<String>()

    /** The form's action, as the page sees it: the page hands each one back to [onEvents]. */
    val events = LiveEvent<Unit>()

    private val shown = MutableLiveData(false)
    val contentVisible: LiveData<Boolean> = shown
    val shimmerVisible: LiveData<Boolean> = shown.map { !it }

    /** The form's content is on screen, so the shimmer gives way to it. */
    fun onContentShown() {
        shown.value = true
    }

    /** The form's action was taken: the dialog that shows the form closes. */
    fun onAction() {
        dialog.actionClicks.setValue(Unit)
        events.setValue(Unit)
    }

    /** The form's action taken on the page: its summary's first line shows the chosen option. */
    fun onEvents(event: Unit) {
        selectedValue.value?.let { primaryText.value = it }
    }
}
