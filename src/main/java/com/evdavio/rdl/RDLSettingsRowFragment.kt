/*
 * Shows a settings row whose visibility comes from an RDLSettingsRowViewModel, and opens a bottom
 * dialog holding the RDL form. The row fragment owns two view models. Dialog requests from the row
 * model go to the injected navigator, while open requests from the RdlViewModel's dialog state
 * show SettingsDialogFragment in the child fragment manager. Because the dialog is a child, it
 * resolves its RdlViewModel from the parent fragment and so drives the same instance. Its close
 * button, action clicks and dismiss events all end in dismiss().
 */
package com.evdavio.rdl

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.commons.presentation.views.dialogs.BindingDialogFragment
import com.evdavio.rdl.ui.databinding.FragmentRdlSettingsDialogBinding
import com.evdavio.rdl.ui.databinding.FragmentRdlSettingsRowBinding
import extensions.lazyValue
import extensions.observe
import extensions.observeVisibility
import form.RDLSettingsRowViewModel
import form.composable
import form.showContent
import locator.ServiceLocator
import javax.inject.Inject
import app.ui.messages.CustomNotification
import viewmodel.ViewModelFactory

class RDLSettingsRowFragment :
    BindingFragment<FragmentRdlSettingsRowBinding>(FragmentRdlSettingsRowBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var settingsNavigator: AnalyticsTracker

    /**
     * Read here only for its dialog open requests; created lazily because the factory is injected
     * in onViewCreated.
     */
    private val rowViewModelLazy = lazyValue<RdlViewModel> {
        ViewModelProvider(this, viewModelFactory)[RdlViewModel::class.java]
    }
    private val viewModelLazy = lazyValue<RDLSettingsRowViewModel> {
        ViewModelProvider(this, viewModelFactory)[RDLSettingsRowViewModel::class.java]
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the first read of either lazy view model, since both need the injected
        // factory.
        injectDagger()

        val viewModel = viewModelLazy.value

        with(viewModel) {
            observeVisibility(visible, binding.root, true)
            observe(dialogRequests) { navigateSettingsState ->
                settingsNavigator.navigate(navigateSettingsState.destinationFlavor)
            }
        }

        // Each open request shows a new dialog instance as a child of this fragment.
        observe(rowViewModelLazy.value.dialog.openRequests) {
            showDialog(childFragmentManager)
        }
    }

    private fun injectDagger() {
        ServiceLocator.get(RememberKeys::class.java).inject(this)
    }


    class SettingsDialogFragment :
        BindingDialogFragment<FragmentRdlSettingsDialogBinding>(FragmentRdlSettingsDialogBinding::inflate) {
        @Inject
        lateinit var viewModelFactory: ViewModelFactory

        @Inject
        lateinit var notification: CustomNotification

        // Shares the view model of the fragment that shows this dialog.
        private val viewModelLazy = lazyValue<RdlViewModel> {
            // Resolves to RDLSettingsRowFragment because showDialog attaches the dialog to that
            // fragment's childFragmentManager; without a parent fragment this throws.
            ViewModelProvider(requireParentFragment(), viewModelFactory)[RdlViewModel::class.java]
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Skipped if there is no dialog or window; otherwise the window is stretched to full
            // width, wrapped in height and pinned to the bottom.
            dialog?.window?.let { window ->
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                window.setGravity(Gravity.BOTTOM)
            }

            // Runs after the window setup but before the first view model read, which needs
            // viewModelFactory.
            injectDagger()
            val viewModel = viewModelLazy.value
            val dialogState = viewModel.dialog
            with(binding) {

                composable(viewModel, rdlForm, notification)

                observeVisibility(viewModel.contentVisible, rdlForm.root, true)
                observeVisibility(viewModel.shimmerVisible, shimmer.root, true)
                observeVisibility(dialogState.closeVisible, rdlDialogCloseButton, true)
                observe(dialogState.actionClicks) { dismiss() }
                observe(dialogState.dismissEvents) { dismiss() }
                observe(viewModel.primaryText) { primaryText.text = it }
                observe(viewModel.secondaryText) { secondaryText.text = it }
                // Called only after all the observers above are registered.
                showContent(viewModel, rdlForm)
                rdlDialogCloseButton.setOnClickListener { dismiss() }
            }
        }

        private fun injectDagger() {
            ServiceLocator.get(RememberKeys::class.java).inject(this)
        }
    }

    companion object {
        private fun showDialog(manager: FragmentManager) {
            // The companion is private to the class, so only code inside RDLSettingsRowFragment
            // can open the dialog this way.
            SettingsDialogFragment().show(manager, "RDL_DIALOG")
        }
    }
}
