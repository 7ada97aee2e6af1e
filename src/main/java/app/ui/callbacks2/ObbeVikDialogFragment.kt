/*
 * Shows a bottom-anchored dialog for choosing time and amount limits, backed by a view model
 * shared at activity scope. Injection in onAttach supplies the factory, then onViewCreated sizes
 * the window and wires both directions. View model LiveData drives the title, visibility, radio
 * selection, hints, errors and amount text, while clicks, radio group changes and amount edits
 * call back into the view model. Amount edits go through AmountTextWatcher, which reacts only
 * while the field has focus, so text pushed from the view model is not sent back.
 */
package app.ui.callbacks2

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import app.obbevik.ObbeVikInjector
import bindings.addViewTransactionListener
import extensions.observeEnabled as bindEnabled
import extensions.observeVisibility as bindVisibility
import bindings.initRadioButtons
import extensions.observe as observeValue
import com.evdavio.commons.presentation.views.dialogs.BindingDialogFragment
import com.evdavio.feature.obbevik.ui.R
import com.evdavio.feature.obbevik.ui.databinding.FragmentObbeVikDialogBinding
import com.evdavio.feature.obbevik.ui.viewmodel.ObbeVikViewModel
import viewmodel.ViewModelFactory
import javax.inject.Inject
import locator.ServiceLocator
import tracking.trackScreen

class ObbeVikDialogFragment :
    BindingDialogFragment<FragmentObbeVikDialogBinding>(FragmentObbeVikDialogBinding::inflate) {

    @Inject
    lateinit var viewModelFactory : ViewModelFactory

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; the
     * lazy delegate reads viewModelFactory on first access.
     */
    val viewModel: ObbeVikViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Has to run before viewModel is first read, or the uninitialized viewModelFactory throws.
        ServiceLocator.component<ObbeVikInjector>().injectObbeVikComponent(this)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Touches outside never dismiss the dialog; back dismissal follows isCancelable, which is
        // set from isCloseButtonVisible.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            // Full width, height wrapping the content, pinned to the bottom of the screen.
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

        binding.hookUpViewModelToViews()

        binding.hookUpInputsWithViewModel()

    }

    private fun FragmentObbeVikDialogBinding.hookUpInputsWithViewModel() {
        with(viewModel){
            llCloseButton.setOnClickListener{onCloseClicked()}
            llContent.saveButton.setOnClickListener(ActionClickListener(this@ObbeVikDialogFragment, 0))
            // Each selection in the llTypes group passes its index to timeLimitGroupClickListener,
            // and each in llPeriods to amountLimitGroupClickListener.
            addViewTransactionListener(llContent.llTypes, { i, _ ->
                timeLimitGroupClickListener(i)
            }, true)
            addViewTransactionListener(llContent.llPeriods, { i, _ ->
                amountLimitGroupClickListener(i)
            }, true)
            llContent.llAmount.addTextChangedListener(
                AmountTextWatcher(this@hookUpInputsWithViewModel, this@ObbeVikDialogFragment)
            )
        }
    }

    private fun FragmentObbeVikDialogBinding.hookUpViewModelToViews() {
        with(viewModel){
            observeValue(titleText) {
                llTitle.text = it
            }
            bindVisibility(isLoading, llShimmer, true)
            observeValue(isCloseButtonVisible) {
                // One flag drives both back-button cancelation and the close button's visibility,
                // so while the button is hidden neither back nor outside touches dismiss the
                // dialog.
                isCancelable = it
            }
            bindVisibility(isCloseButtonVisible, llCloseButton, false)
            // Fills llTypes with one item per entry of timeLimitsLiveData, inflated from the given
            // item layout.
            initRadioButtons(this@ObbeVikDialogFragment, timeLimitsLiveData, llContent.llTypes, R.layout.loss_limits_time_item_layout)
            currentAmountLimitPeriodLiveData.observe(viewLifecycleOwner) {
                llContent.llPeriods.check(it)
            }
            observeValue(currentTimeLimitPeriodLiveData) {
                llContent.llTypes.check(it)
            }
            observeValue(nextPeriodToast) {
                llContent.tvPeriodToast.isVisible = it.isNotEmpty()
                llContent.tvPeriodToast.text = it
            }
            observeValue(hintTextState) {
                llContent.llAmount.hint = it
            }
            observeValue(isEditTextEnabledState) {
                llContent.llAmount.isEnabled = it
            }
            observeValue(lossLimitInputErrorState) {
                llContent.llAmount.error = it
            }
            observeValue(limitInfoText) {
                llContent.tvLimitInfo.text = it
            }
            bindEnabled(allowApplyButtonState, llContent.saveButton, true)
            observeValue(viewAnimation) { accountSuspensionView ->
                llContent.root.isVisible = !accountSuspensionView.isSelfExcluded
            }
            // Only push amount changes that differ from the last one into the input field
            observeValue(amountText.distinctUntilChanged()) {
                // This setText fires AmountTextWatcher, which ignores it unless llAmount has
                // focus.
                llContent.llAmount.setText(it)
            }
        }
    }
}
