/*
 * Shows the loss-limits screen, built in code, and drives it from an activity-scoped
 * ObbeVikViewModel. Injection in onAttach must come first, because the lazy view model needs the
 * factory it fills in. Picking a limit type calls JalvedorCallbacks with the picked index, then
 * sets showDialog. The showDialog observer is the only place the limit dialog is shown or
 * dismissed.
 */
package com.evdavio.feature.obbevik.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.obbevik.ObbeVikInjector
import app.ui.callbacks2.JalvedorCallbacks
import app.ui.callbacks2.ObbeVikDialogFragment
import app.ui.messages.CustomNotification
import bindings.addViewTransactionListener
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import ctc.components.ActionInvoker
import bindings.initRadioButtons
import com.evdavio.feature.obbevik.ui.R
import com.evdavio.feature.obbevik.ui.viewmodel.ObbeVikViewModel
import extensions.observe
import extensions.observeVisibility
import locator.ServiceLocator
import tracking.trackScreen
import viewmodel.ViewModelFactory

/**
 * The loss-limits screen: its texts and the limit types to pick from. Picking a type opens
 * [ObbeVikDialogFragment], which shares this screen's view model (scoped to the activity), to set a
 * limit of that type; a type with a limit in force opens it at once.
 */
class ObbeVikFragment : Fragment() {

    /**
     * Set by the injector in onAttach; reading viewModel before then throws, because the lazy
     * delegate needs this factory.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Also injected in onAttach; the error observer relies on it being set.
     */
    lateinit var notification: CustomNotification

    /**
     * Activity-scoped, so the dialog fragment gets the same instance and its changes reach this
     * screen's observers.
     */
    val viewModel: ObbeVikViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before any access to viewModel or notification.
        ServiceLocator.component<ObbeVikInjector>().injectObbeVikFragment(this)
    }

    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var picker: RadioGroup
    private lateinit var footerView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = TextView(context)
        subtitleView = TextView(context)
        picker = RadioGroup(context)
        footerView = TextView(context)
        // The views stack top to bottom as title, subtitle, picker and footer.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(titleView, subtitleView, picker, footerView).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.title) { titleView.text = it }
        observe(viewModel.subtitle) { subtitleView.text = it }
        observe(viewModel.footer) { footerView.text = it }
        initRadioButtons(this, viewModel.labels, picker, R.layout.loss_limits_time_item_layout)
        observeVisibility(viewModel.isPickerVisible, picker, true)
        // The callback runs before showDialog is set, so it sees the picked index before the
        // dialog opens.
        addViewTransactionListener(picker, { index, _ ->
            JalvedorCallbacks(this, 0)(index)
            viewModel.showDialog.value = true
        }, true)
        observe(viewModel.showDialog) { show ->
            val dialog = childFragmentManager.findFragmentByTag(DIALOG_TAG) as DialogFragment?
            if (show && dialog == null) {
                ObbeVikDialogFragment().show(childFragmentManager, DIALOG_TAG)
            } else if (!show) {
                dialog?.dismiss()
                // A type picked again opens the dialog again.
                picker.clearCheck()
            }
        }
        observe(viewModel.saveMessage) { ActionInvoker(this, 2)(it) }
        // Every error event shows the same long message, whatever it carries.
        observe(viewModel.errorEvent) { notification.showLongRes(R.string.obbe_vik_error) }
    }

    /** The saved limit's notice: its OK loads the limits again, the new one among them. */
    val dialogListener = object : DefaultNotificationDialog.DefaultNotificationDialogListener {
        // Reloads the limits, so the newly saved limit shows in the list.
        override fun onPositiveClick() = viewModel.loadLimits()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on each resume, not only the first time it opens.
        trackScreen()
    }

    companion object {
        /**
         * The same tag is used to show the dialog and to find it again, so both uses must match.
         */
        const val DIALOG_TAG = "OBBE_VIK_DIALOG"
    }
}
