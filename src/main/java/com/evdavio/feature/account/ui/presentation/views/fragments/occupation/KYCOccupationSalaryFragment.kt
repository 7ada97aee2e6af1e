/*
 * Builds the occupation and salary step: it wires the salary field, submit and error views, then
 * loads options and fills two row lists. Picking an occupation stores it and bolds its row, and
 * tapping a salary band writes the band's starting amount into the field. Submit stays disabled
 * until an occupation and a non-blank salary are both present. Two indicators, chosen by
 * ProgressType, cover the first load and the submit separately.
 */
package com.evdavio.feature.account.ui.presentation.views.fragments.occupation

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import apiresult.ApiResult
import app.handlers.ActionHandler
import app.init.AppContext
import app.presentation.views.OccupationView
import app.ui.adapters.ExpandActionListener
import app.ui.adapters.OddsActionClickListener
import app.ui.dispatch.ClickHandler
import app.ui.listeners3.DispatchingClickListener
import com.evdavio.apiclient.data.models.account.kyc.Occupation
import com.evdavio.apiclient.data.models.account.kyc.Salary
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.domain.data.repository.OccupationSalaryRepository
import kotlinx.coroutines.launch
import occupationoptions.OccupationOption

/**
 * The identity check's occupation and salary form: the server's occupations and salary bands, the salary as typed
 * (a band's row fills it in) and a submit that the server takes or refuses. Its taps come in through the companion's
 * handlers.
 */
class KYCOccupationSalaryFragment : Fragment(R.layout.fragment_kyc_occupation_salary), OccupationView {
    /** The salary as last typed. */
    var salary: String = ""

    /** The occupation picked, none at first. */
    var occupation: Occupation? = null

    /**
     * Set in onViewCreated before loadOptions runs; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var repository: OccupationSalaryRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        repository = OccupationSalaryRepository((requireActivity().application as AppContext).getDeps().appComponent.getAccountApiService())
        view.requireViewById<EditText>(R.id.kyc_salary).doAfterTextChanged { ActionHandler(this, 6).invoke(it) }
        view.requireViewById<View>(R.id.kyc_occupation_submit).setOnClickListener(ClickHandler(this, 4))
        view.requireViewById<View>(R.id.kyc_occupation_error).setOnClickListener(DispatchingClickListener(this, 2))
        // Starts disabled because no occupation is picked yet, whatever the salary field holds.
        setSubmitEnabled(false)
        loadOptions()
    }

    /** Loads the options the server offers. */
    fun loadOptions() = viewLifecycleOwner.lifecycleScope.launch {
        showProgress(ProgressType.INITIAL)
        val result = repository.getOptions()
        // The indicator is hidden before branching, so both the success and the error outcome
        // leave it gone.
        hideProgress(ProgressType.INITIAL)
        if (result is ApiResult.Success) showOptions(result.value) else initialRequestError()
    }

    override fun showOptions(options: OccupationOption) {
        val occupations = requireView().requireViewById<LinearLayout>(R.id.kyc_occupations)
        // Clearing first keeps a reload, such as the retry after a load error, from stacking a
        // second copy of the rows.
        occupations.removeAllViews()
        options.occupations.forEach { option ->
            occupations.addView(row(option.description).apply {
                tag = option
                setOnClickListener(ExpandActionListener(3, { picked: Occupation -> pick(picked) }, option))
            })
        }
        val salaries = requireView().requireViewById<LinearLayout>(R.id.kyc_salaries)
        salaries.removeAllViews()
        options.salaries.forEach { band ->
            salaries.addView(row(bandText(band)).apply {
                // Writes the starting amount without grouping or decimals: 20000.0 becomes "20000"
                // and a missing start becomes "0", so the field holds plain digits.
                setOnClickListener(OddsActionClickListener(2, { picked: Salary ->
                    requireView().requireViewById<EditText>(R.id.kyc_salary).setText("%.0f".format(picked.startingSalary ?: 0.0))
                }, band))
            })
        }
    }

    private fun row(text: String?) = TextView(requireContext()).apply { this.text = text; setPadding(0, 24, 0, 24) }

    /**
     * Formats whichever ends are present with grouping and no decimals, joined by " - ". For
     * example, 20000.0 and 30000.0 give "20,000 - 30,000" (grouping follows the default locale), a
     * band with only a start gives "20,000", and one with neither gives an empty string.
     */
    private fun bandText(band: Salary) = listOfNotNull(band.startingSalary, band.endingSalary).joinToString(" - ") { "%,.0f".format(it) }

    /** [picked] is the occupation now: its row shows in bold. */
    private fun pick(picked: Occupation) {
        occupation = picked
        // Every child is cast to TextView, which holds while only row adds children. A row turns
        // bold only when its tag is the same instance as picked, not merely an equal one.
        val occupations = requireView().requireViewById<LinearLayout>(R.id.kyc_occupations)
        (0 until occupations.childCount).map { occupations.getChildAt(it) as TextView }
            .forEach { it.setTypeface(null, if (it.tag === picked) Typeface.BOLD else Typeface.NORMAL) }
        setSubmitEnabled(salary.isNotBlank())
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        requireView().requireViewById<View>(R.id.kyc_occupation_submit).isEnabled = enabled
    }

    override fun showMessage(title: String, message: String) {
        KYCOccupationSalarySuccessDialogFragment.newInstance(title, message).show(childFragmentManager, null)
    }

    override fun showProgress(progressType: ProgressType) = progress(progressType).setVisibility(View.VISIBLE)

    override fun hideProgress(progressType: ProgressType) = progress(progressType).setVisibility(View.GONE)

    /**
     * INITIAL maps to the load indicator and every other type, here SUBMIT, to the submit
     * indicator.
     */
    private fun progress(progressType: ProgressType) = requireView().requireViewById<View>(
        if (progressType == ProgressType.INITIAL) R.id.kyc_occupation_progress else R.id.kyc_occupation_submit_progress
    )

    override fun initialRequestError() {
        requireView().requireViewById<View>(R.id.kyc_occupation_error).visibility = View.VISIBLE
    }

    override fun submitError() {
        requireView().requireViewById<View>(R.id.kyc_occupation_submit_error).visibility = View.VISIBLE
    }

    companion object {
        /** The salary field of [fragment] now reads [text]: the submit is enabled once an occupation is picked too. */
        @JvmStatic
        fun onSalaryChanged(fragment: KYCOccupationSalaryFragment, text: CharSequence) {
            fragment.salary = text.toString()
            // Both conditions are rechecked here because typing can come before or after a pick.
            fragment.setSubmitEnabled(fragment.occupation != null && fragment.salary.isNotBlank())
        }

        /** A tap on the submit: the picked occupation and the typed salary go to the server; the saved pair shows, a refusal the error. */
        @JvmStatic
        fun handleClick(fragment: KYCOccupationSalaryFragment, view: View) {
            val occupation = fragment.occupation ?: return
            // Submit is disabled and the old submit error hidden while the request runs, so the
            // button can't be tapped again until the answer comes back.
            fragment.setSubmitEnabled(false)
            fragment.requireView().requireViewById<View>(R.id.kyc_occupation_submit_error).visibility = View.GONE
            fragment.showProgress(ProgressType.SUBMIT)
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val result = fragment.repository.save(occupation.id, fragment.salary.trim())
                fragment.hideProgress(ProgressType.SUBMIT)
                fragment.setSubmitEnabled(true)
                // Any non-success result, or a success without a payload, counts as a failure and
                // shows the submit error.
                val saved = (result as? ApiResult.Success)?.value?.payload
                // On success the message lists the saved occupation's description and the band
                // text on separate lines, leaving out whichever is missing.
                if (saved == null) fragment.submitError()
                else fragment.showMessage(
                    fragment.getString(R.string.kyc_occupation_salary_saved),
                    listOfNotNull(saved.occupation?.description, saved.salary?.let(fragment::bandText)).joinToString("\n"),
                )
            }
        }

        /** A tap on the load error: the options are asked for again. */
        @JvmStatic
        fun onViewClicked(fragment: KYCOccupationSalaryFragment, view: View) {
            // The tapped error view is hidden before the reload, and loadOptions shows the error
            // again if the reload fails.
            view.visibility = View.GONE
            fragment.loadOptions()
        }
    }
}
