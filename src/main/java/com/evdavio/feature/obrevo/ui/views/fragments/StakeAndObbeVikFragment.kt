package com.evdavio.feature.obrevo.ui.views.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.account.presenters.ActionHandler
import app.async2.MultiCaseLambda
import app.pelladex.ui.ActionClickListener
import app.ui.callbacks.StateMappingFunction
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.commons.presentation.views.dialogs.BindingDialogFragment
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import extensions.lazyValue
import extensions.observe
import extensions.observeEnabled
import io.reactivex.disposables.Disposable
import locator.ServiceLocator
import obrevo.di.StakeLimitsInjector
import obrevo.di.ObreVoFragmentInjector
import portal.ContactUsFragment
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import sgportalbinding.StakeAndObbeVikBinding
import sgportalbinding.StakeAndObbeVikConfirmBinding

/**
 * The stake and deposit limits screen: pick a limit category and period, enter an amount, and
 * confirm it in [ConfirmLimitsDialog]; below, the limits in force ([StakeAndObbeVikTableFragment.Page]).
 * The editing rules live in [StakeAndObbeVikViewModel].
 */
class StakeAndObbeVikFragment : BindingFragment<StakeAndObbeVikBinding>(StakeAndObbeVikBinding::inflate) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Scoped to the activity, so the confirmation dialog reaches the same view model. */
    val viewModel by lazyValue {
        ViewModelProvider(requireActivity(), viewModelFactory)[StakeAndObbeVikViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.component<StakeLimitsInjector>().injectStakeAndObbeVikFragment(this)
    }

    /** The latest limits, to tell the key of the selected category. */
    private var limits: LimitsResponse? = null
    private var responses: Disposable? = null
    /** Set while the screen checks a button itself, so that is not reported as the user's pick. */
    private var checking = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editor = viewModel.editor
        val content = binding.limitsContent
        responses = viewModel.responseSubject.subscribe { limits = it }

        observe(editor.categoryNames) { names ->
            fill(binding.snlLimitsCategories, names, MultiCaseLambda(this, 3)) { editor.categorySelection.onNext(it) }
        }
        observe(editor.selectedCategoryIndex) { check(binding.snlLimitsCategories, it) }
        observe(editor.isCategorySelectorVisible) { binding.snlLimitsCategories.visibility = if (it) View.VISIBLE else View.GONE }
        observe(editor.periodNames) { names ->
            fill(content.snlLimitsPeriods, names, StateMappingFunction(this, 4)) { editor.periodSelection.onNext(it) }
        }
        observe(editor.selectedPeriodIndex) { check(content.snlLimitsPeriods, it) }
        observe(editor.titleText) { (activity as? AppCompatActivity)?.supportActionBar?.title = it }
        observe(editor.subtitleText, binding.snlLimitsSubtitle::setText)
        observe(editor.descriptionText, content.snlLimitsDescription::setText)
        observe(editor.hintText, content.snlLimitsAmount::setHint)
        observe(editor.errorText, content.snlLimitsError::setText)
        observe(editor.infoText, content.snlLimitsInfo::setText)
        observeEnabled(editor.isConfirmEnabled, content.snlLimitsConfirm, false)
        observe(viewModel.closeEvents) { activity?.onBackPressed() }

        content.snlLimitsAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                ActionHandler(this@StakeAndObbeVikFragment, 2)(s)
            }
        })
        content.snlLimitsConfirm.setOnClickListener {
            ConfirmLimitsDialog().show(childFragmentManager, "LIMIT_CONFIRMATION_DIALOG")
        }
        // Below the form, the limits in force of the category, to remove some.
        if (childFragmentManager.findFragmentById(binding.snlLimitsRemoval.id) == null) {
            childFragmentManager.beginTransaction().add(binding.snlLimitsRemoval.id, StakeAndObbeVikTableFragment.Page()).commit()
        }
        // The first load; a save asks for a fresh copy.
        viewModel.confirmationSubject.onNext(false)
    }

    override fun onDestroyView() {
        responses?.dispose()
        super.onDestroyView()
    }

    /** The key of the selected limit category, or null before the limits are loaded. */
    fun getSelectedLimitType(): String? {
        val index = viewModel.editor.selectedCategoryIndex.value ?: return null
        return limits?.categories?.getOrNull(index)?.key
    }

    /** One radio button a name, put in [group] by [populate]; checking one reports its index. */
    private fun fill(group: RadioGroup, names: List<String>, populate: (Any?) -> Any?, onChecked: (Int) -> Unit) {
        group.setOnCheckedChangeListener(null)
        populate(names)
        group.setOnCheckedChangeListener { g, id ->
            if (!checking) (g.findViewById<View>(id)?.tag as? Int)?.let(onChecked)
        }
    }

    /** Checks the button at [index] without reporting it again; -1 clears the group. */
    private fun check(group: RadioGroup, index: Int) {
        val button = group.getChildAt(index)
        checking = true
        if (button == null) group.clearCheck() else group.check(button.id)
        checking = false
    }

    /** Asks once more before the limit is set: the summary of what is about to be saved. */
    class ConfirmLimitsDialog : BindingDialogFragment<StakeAndObbeVikConfirmBinding>(StakeAndObbeVikConfirmBinding::inflate) {

        val viewModel get() = (requireParentFragment() as StakeAndObbeVikFragment).viewModel

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.confirmSummary.text = viewModel.editor.summaryText.value
            binding.confirmButton.setOnClickListener(ActionClickListener(this, 3))
            binding.cancelButton.setOnClickListener { dismiss() }
        }
    }

    /** The limits screen's contact-us part, injected by the portal's screens' injector. */
    class LimitsPage : ContactUsFragment() {
        override fun getSaferGamblingCard() = SaferGamblingCard.StakeLimits
        override fun navigateToContactUs() {
            ServiceLocator.getComponent(ObreVoFragmentInjector::class.java).injectStakeAndObbeVik(this)
        }
    }
}
