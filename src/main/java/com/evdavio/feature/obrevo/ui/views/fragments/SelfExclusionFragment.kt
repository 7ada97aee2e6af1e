/*
 * Hosts the self-exclusion form for SelfExclusionPresenter. The presenter comes from the app's
 * dependency graph on attach, and the injector call follows. onViewCreated wires the spinners and
 * the password field to presenter state, then starts the card load, whose result comes back
 * through handlers bound to setData and onLoadingFailed. Submitting needs a selected period; it
 * shows the progress bar and sends the password check along with the selected cause and period
 * ids. The presenter then drives the screen through the ActionView methods, most of which write to
 * the binding only while it exists.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.account.presenters.DataLoadedHandler
import app.account.presenters.PasswordCheckCallback
import app.account.presenters.SelfExclusionPresenter
import app.account.presenters.ViewModelMapper
import app.init.AppContext
import app.presentation.states.ErrorKind
import app.presentation.views.ActionView
import app.ui.messages.CustomNotification
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.databinding.FragmentSelfExclusionBinding
import com.evdavio.feature.obrevo.ui.views.dialog.SuccessSelfExclusionDialogFragment
import common.PageState
import cta.CtaNavigator
import dialog.SuccessDialogModel
import keyparameters.KeyParameters
import locator.ServiceLocator
import navigation.Navigator
import obrevo.di.SelfExclusionComponent
import obrevo.factories.SelfExclusionViewModelFactory
import pagedata.SelfExclusionPageData
import pickers.PickerOptions
import usecase.UseCaseCallback
import viewdata.HeaderBinding

/**
 * The safer-gambling portal's self-exclusion screen: pick a period (and a cause, where the page has
 * causes), confirm with the password, and the account is excluded and signed out. The rules are
 * [SelfExclusionPresenter]'s; this is its [ActionView].
 */
class SelfExclusionFragment : Fragment(), ActionView {

    lateinit var presenter: SelfExclusionPresenter

    /** The screen's parts as the portal's injector sets them. */
    lateinit var viewModelFactory: SelfExclusionViewModelFactory
    lateinit var customNotification: CustomNotification
    lateinit var navigator: CtaNavigator
    lateinit var dialogNotification: CustomNotification

    /**
     * Non-null only between onCreateView and onDestroyView; most ActionView methods check it, so
     * calls outside that window do nothing.
     */
    private var binding: FragmentSelfExclusionBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter comes from the application's component rather than the service locator,
        // and it gets a Navigator over the hosting activity.
        presenter = (requireActivity().application as AppContext).getDeps().appComponent.selfExclusionPresenter(Navigator(requireActivity()))
        ServiceLocator.getComponent(SelfExclusionComponent::class.java).injectSelfExclusion(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelfExclusionBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The view is handed to the presenter before any listener can call it.
        presenter.setData(this as ActionView)
        binding.periodSpinner.onSelected { presenter.onPeriodSelected(it) }
        // Position p maps to cause p - 1: with causes A and B, position 2 picks B, while position
        // 0 gives getOrNull(-1), which is null.
        binding.causeSpinner.onSelected { position ->
            // Entry 0 is the prompt, so it picks no cause.
            presenter.selectedCause = presenter.data?.content?.model?.causes?.getOrNull(position - 1)
            presenter.updateSubmitEnabled()
        }
        // Any non-blank text sets dataLoaded to true and blank text sets it to false; the submit
        // state is recomputed after each change.
        binding.password.doAfterTextChanged { text ->
            presenter.dataLoaded = text.toString().isNotBlank()
            presenter.updateSubmitEnabled()
        }
        binding.submitButton.setOnClickListener { submit() }
        // The card load reports through two handlers bound by name to the presenter's setData and
        // onLoadingFailed.
        presenter.getCardSelfExclusion.execute(UseCaseCallback(
            DataLoadedHandler(1, presenter, SelfExclusionPresenter::class.java, "setData", "setData(Lpagedata/SelfExclusionPageData;)V", 0),
            ViewModelMapper(1, presenter, SelfExclusionPresenter::class.java, "onLoadingFailed", "onLoadingFailed(Ljava/lang/Exception;)V", 0, 0)), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here ties the card load to the view's lifetime; a new view starts a new load
        // in onViewCreated.
        presenter.getCardSelfExclusion.dispose()
        presenter.view = null
        binding = null
    }

    /** The password is checked first; a right one applies the picked cause and period. */
    private fun submit() {
        // With no period picked, a click does nothing: no progress bar appears and no password
        // check is sent.
        val period = presenter.selectedPeriod ?: return
        // The progress bar shows while the password is checked; the cause id falls back to an
        // empty string when no cause is picked.
        showConfirmation()
        presenter.validatePassword.execute(
            UseCaseCallback(PasswordCheckCallback(presenter, presenter.selectedCause?.id.orEmpty(), period.id), presenter::errorOnApplyingPeriod),
            binding!!.password.text.toString())
    }

    private fun Spinner.onSelected(action: (Int) -> Unit) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun Spinner.show(entries: List<String>) {
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, entries)
    }

    /**
     * Null hides the error line; any text shows it.
     */
    private fun showError(text: String?) {
        binding?.error?.apply {
            this.text = text
            isVisible = text != null
        }
    }

    override fun showSection(section: SelfExclusionPageData) {
        // Without a binding, the section is dropped.
        val binding = binding ?: return
        showError(null)
        binding.periodSpinner.show(section.content.options)
        // The prompt is put first, so spinner positions run one ahead of the cause list, which
        // matches the position - 1 lookup in onViewCreated.
        binding.causeSpinner.show(listOf(getString(R.string.self_exclusion_cause_prompt)) + section.content.model.causes.map { it.description })
    }

    override fun showSection(error: ErrorKind) = when (error) {
        ErrorKind.NONE -> showError(null)
        ErrorKind.PASSWORD_ERROR -> showError(getString(R.string.self_exclusion_password_error))
    }

    override fun showInfo(info: String?) {
        // Null info leaves any shown error as it is; other info goes to the same error line.
        if (info != null) showError(info)
    }

    override fun showLoadingError() = showError(getString(R.string.self_exclusion_loading_error))

    override fun setState(state: PageState) {
        // Whatever the state, this only hides the progress bar.
        binding?.progress?.isVisible = false
    }

    override fun setCausesVisible(visible: Boolean) {
        binding?.causeSpinner?.isVisible = visible
    }

    override fun showButton(text: String?) {
        binding?.submitButton?.text = text
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding?.submitButton?.isEnabled = enabled
    }

    override fun showConfirmation() {
        binding?.progress?.isVisible = true
    }

    override fun hideConfirmation() {
        binding?.progress?.isVisible = false
    }

    override fun showHint(hint: String?) {
        binding?.password?.hint = hint
    }

    override fun showSuccessDialog(model: SuccessDialogModel) =
        SuccessSelfExclusionDialogFragment.newInstance(model).show(childFragmentManager, "SELF_EXCLUSION_SUCCESS")

    /**
     * Passes the press back to the activity's dispatcher, so the activity's own back handling
     * runs.
     */
    override fun onBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()

    // Nothing in the app sends these to the self-exclusion screen.
    override fun showResult(result: HeaderBinding) = Unit
    override fun showPicker(picker: PickerOptions) = Unit
    override fun showSection(section: KeyParameters) = Unit
    override fun showFooter(footer: KeyParameters) = Unit
    override fun showConfirmDialog(data: ActionView.ConfirmDialogData) = Unit
    override fun setRefreshing(refreshing: Boolean) = Unit
    override fun hideKeyboard() = Unit
}
