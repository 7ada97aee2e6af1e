/*
 * Builds the time-out request screen by subscribing every output of TimeOutViewModel to a view and
 * sending the user's input back to it. The view model is only reached after injection supplies its
 * factory. The confirmation and success dialogs are shown in this fragment's child fragment
 * manager, and they ask the parent fragment's ViewModelProvider for the same class. So they share
 * one view model instance with the screen, and a confirmation choice and the success text pass
 * through that single object.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.commons.presentation.views.dialogs.BindingDialogFragment
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import databinding.FragmentTimeoutBinding
import databinding.FragmentTimeoutConfirmationBinding
import databinding.FragmentTimeoutSuccessBinding
import decoration.SpacingItemDecoration
import obrevo.di.ObreVoFragmentInjector
import obrevo.di.TimeOutComponent
import extensions.lazyValue
import extensions.observe
import extensions.observeEnabled
import extensions.observeVisibility
import viewmodel.ViewModelFactory
import locator.ServiceLocator
import app.ui.messages.AndroidMessenger
import portal.ContactUsFragment
import app.ui.binding2.PasswordTextWatcher
import app.ui.binding2.ScrollSelectionListener
import java.lang.ref.WeakReference
import javax.inject.Inject

class TimeOutFragment : BindingFragment<FragmentTimeoutBinding>(
    FragmentTimeoutBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lambda reads viewModelFactory, which is lateinit. The first read of viewModel must
     * therefore come after injection, or it throws UninitializedPropertyAccessException.
     */
    val viewModel by lazyValue<TimeOutViewModel> {
        ViewModelProvider(this, viewModelFactory)[TimeOutViewModel::class.java]
    }

    lateinit var customNotification: AndroidMessenger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The messenger holds the context only through a WeakReference, so it does not keep it
        // alive. It is created before the toast subscription below uses it.
        customNotification = AndroidMessenger(WeakReference(context))
        // Injection must happen before the first viewModel access in the observe calls that
        // follow.
        timeoutComponent().injectTimeOutFragment(this)
        val itemSpacing =
            resources.getDimensionPixelSize(com.evdavio.components.R.dimen.horizontal_scroller_item_spacing)
        // The same pixel value is passed for both spacing arguments, so items are spaced evenly in
        // both positions.
        binding.options.setItemDecoration(SpacingItemDecoration(itemSpacing, itemSpacing))

        observeVisibility(viewModel.shimmerVisible, binding.shimmerView, false)
        observeVisibility(viewModel.progressVisible, binding.progress, true)
        observeVisibility(viewModel.contentVisible, binding.content, true)
        observeVisibility(viewModel.formVisible, binding.form, false)
        // The info text and its label are driven by one flag, so they are always shown or hidden
        // together.
        observeVisibility(viewModel.timeoutInfoVisible, binding.timeoutInfo, false)
        observeVisibility(viewModel.timeoutInfoVisible, binding.timeoutInfoLabel, false)
        observeVisibility(viewModel.contactUsVisible, binding.contactUs, true)
        observeVisibility(viewModel.passwordVisible, binding.inputLayoutPassword, true)

        observeEnabled(viewModel.requestButtonEnabled, binding.requestButton, false)
        observeEnabled(viewModel.passwordEnabled, binding.inputLayoutPassword, true)
        observeEnabled(viewModel.optionsEnabled, binding.options, true)

        // The dialog goes into childFragmentManager so that its requireParentFragment() resolves
        // to this fragment and gets the shared view model.
        observe(viewModel.confirmationEvent) { ConfirmationDialog().show(childFragmentManager, null) }
        observe(viewModel.footerText, binding.footer::setText)
        observe(viewModel.timeoutInfoText, binding.timeoutInfo::setText)
        observe(viewModel.passwordHint, binding.inputLayoutPassword::setHint)
        observe(viewModel.requestButtonText, binding.requestButton::setText)
        // Options are passed to addAll on each emission rather than replacing a list.
        observe(viewModel.timeoutOptions, binding.options::addAll)
        observe(viewModel.titleText, binding.title::setText)
        observe(viewModel.fifthRowText) { binding.header.fifth.text = it }
        observe(viewModel.sixthRowText) { binding.header.sixth.text = it }
        observe(viewModel.seventhRowText) { binding.header.seventh.text = it }
        observe(viewModel.eighthRowText) { binding.header.eighth.text = it }
        observe(viewModel.firstRowText) { binding.header.first.text = it }
        observe(viewModel.secondRowText) { binding.header.second.text = it }
        observe(viewModel.thirdRowText) { binding.header.third.text = it }
        observe(viewModel.fourthRowText) { binding.header.fourth.text = it }

        observe(viewModel.howItWorksContent, binding.howItWorks::setContent)
        observe(viewModel.successEvent) { SuccessDialog().show(childFragmentManager, null) }

        observe(viewModel.passwordError, binding.inputLayoutPassword::setError)

        observe(viewModel.toastMessage, customNotification::showLongToast)

        // The selection listener and text watcher both get this fragment, not the view model
        // directly.
        binding.options.setOnSelectionChangeListener(ScrollSelectionListener(this))

        binding.password.addTextChangedListener(PasswordTextWatcher(this))

        binding.requestButton.setOnClickListener {
            // The current field text is sent unchanged. Checking it and reporting errors through
            // passwordError is left to the view model.
            viewModel.onTimeOutRequested(binding.password.text)
        }
    }

    companion object {
        fun newInstance(): TimeOutFragment {
            return TimeOutFragment()
        }
        /**
         * The nested dialogs call this too, so the screen and both dialogs are injected from the
         * same component that ServiceLocator returns.
         */
        fun timeoutComponent(): TimeOutComponent = ServiceLocator.getComponent(TimeOutComponent::class.java)
    }

    class ConfirmationDialog : BindingDialogFragment<FragmentTimeoutConfirmationBinding>(
        FragmentTimeoutConfirmationBinding::inflate
    ) {

        @Inject
        lateinit var viewModelFactory: ViewModelFactory

        private val viewModel by lazyValue<TimeOutViewModel> {
            // The view model is scoped to the parent fragment, not to the dialog, which is what
            // makes it shared. This only works while the dialog is hosted as a child fragment.
            ViewModelProvider(requireParentFragment(), viewModelFactory)[TimeOutViewModel::class.java]
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The dialog window is stretched to full width, and its height follows the content.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Injection comes before the observe calls, which are the first to read viewModel.
            timeoutComponent().injectTimeOutDetails(this)
            binding.negativeButton.setOnClickListener {
                // The negative button reports true and the positive button reports false. Each one
                // then closes the dialog.
                viewModel.onConfirmSet(true)
                dismiss()
            }
            binding.positiveButton.setOnClickListener {
                viewModel.onConfirmSet(false)
                dismiss()
            }

            observe(viewModel.confirmationMessage, binding.message::setText)
            observe(viewModel.confirmationTitle, binding.title::setText)
            observe(viewModel.negativeButtonText, binding.negativeButton::setText)
            observe(viewModel.positiveButtonText, binding.positiveButton::setText)
        }
    }

    class SuccessDialog : BindingDialogFragment<FragmentTimeoutSuccessBinding>(
        FragmentTimeoutSuccessBinding::inflate
    ) {

        @Inject
        lateinit var viewModelFactory: ViewModelFactory

        private val viewModel by lazyValue<TimeOutViewModel> {
            ViewModelProvider(requireParentFragment(), viewModelFactory)[TimeOutViewModel::class.java]
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // This uses a different injector method from the confirmation dialog, but the same
            // factory field is filled.
            timeoutComponent().injectTimeOutSettings(this)
            observe(viewModel.successText, binding.text::setText)
            binding.button.setOnClickListener {
                // Closing only dismisses the dialog. No view model call is made.
                dismiss()
            }
        }
    }

    class ContactUs : ContactUsFragment() {
        /**
         * Tells the shared contact-us screen which safer-gambling card it is serving.
         */
        override fun getSaferGamblingCard() = SaferGamblingCard.TimeOut
        override fun navigateToContactUs() {
            // When asked to navigate, this override only hands itself to the injector's
            // injectTimeOutContactUs.
            ServiceLocator.getComponent(ObreVoFragmentInjector::class.java).injectTimeOutContactUs(this)
        }
    }
}
