/*
 * Loads the customer's account details once the view exists and lays them out as two labelled
 * sections: who the customer is, and how to reach them. It also shows the address notice. The
 * request runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. A
 * failed or thrown request shows the generic error, while a missing body or an all-blank result
 * shows the empty message. The AccountDetailsView methods this screen does not use do nothing.
 */
package com.evdavio.feature.account.ui.presentation.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.init.AppContext
import app.presentation.views.AccountDetailsView
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.domain.data.mapper.toEntity
import keyparameters.KeyParameters
import kotlinx.coroutines.launch
import viewdata.RealityCheckData
import viewutils.ViewVisibility

/**
 * The account's details (my personal details), from the server's account details through the app's account service:
 * who the customer is (primary) and how to reach them (secondary), the address's notice, and an empty or error state.
 * Its close button ([onCloseClick]) closes the screen.
 */
class AccountDetailsFragment : Fragment(), AccountDetailsView {
    /**
     * Bound in onViewCreated, so reading one before that throws.
     */
    private lateinit var title: TextView
    private lateinit var notice: TextView
    private lateinit var primary: LinearLayout
    private lateinit var secondary: LinearLayout
    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must hold each of these ids, because a missing one makes the null assertion
        // throw here.
        title = view.findViewById(R.id.account_details_title)!!
        notice = view.findViewById(R.id.account_details_notice)!!
        primary = view.findViewById(R.id.account_details_primary)!!
        secondary = view.findViewById(R.id.account_details_secondary)!!
        message = view.findViewById(R.id.account_details_message)!!
        showTitle(getString(R.string.my_account_personal_details))
        val api = (requireContext().applicationContext as AppContext).getDeps().appComponent.getAccountApiService()
        viewLifecycleOwner.lifecycleScope.launch {
            // A thrown call becomes null, so a network failure and an unsuccessful status both end
            // in initialRequestError.
            val response = runCatching { api.getAccountDetails() }.getOrNull()
            if (response?.isSuccessful != true) return@launch initialRequestError()
            // A successful response without a body or payload is shown as empty, not as an error.
            val details = response.body()?.payload?.toEntity() ?: return@launch showEmptyState()
            // A detail the server leaves out or blank is not listed.
            fun section(vararg entries: Pair<Int, String?>) =
                KeyParameters(entries.filter { !it.second.isNullOrBlank() }.map { getString(it.first) to it.second!! })
            // The name joins whichever of first and last name are present, so first "Ann" with
            // last null gives "Ann". With both null it is an empty string and is not listed.
            val who = section(
                R.string.account_details_name to listOfNotNull(details.firstName, details.lastName).joinToString(" "),
                R.string.account_details_date_of_birth to details.dateOfBirth,
                R.string.account_details_username to details.username,
                R.string.account_details_nationality to details.nationality,
            )
            // Each of these values may be null or blank, and such a line is dropped from the
            // section.
            val contact = section(
                R.string.account_details_mobile to details.mobilePhone.value,
                R.string.account_details_email to details.email.value,
                R.string.account_details_address to details.address.value,
            )
            // The empty message appears only when both sections are empty; one empty section still
            // leaves the other shown.
            if (who.entries.isEmpty() && contact.entries.isEmpty()) return@launch showEmptyState()
            showPrimaryDetails(who)
            showSecondaryDetails(contact)
            // The notice stays hidden unless the address carries a non-blank message.
            details.address.message?.takeIf { it.isNotBlank() }?.let(::showNotice)
        }
    }

    override fun showTitle(title: String) {
        this.title.text = title
    }

    /** Nothing on this screen is edited yet. */
    override fun setEditable(editable: Boolean) = Unit

    override fun showNotice(notice: String) {
        this.notice.text = notice
        ViewVisibility.show(this.notice)
    }

    override fun showSecondaryDetails(details: KeyParameters) = show(secondary, details)

    override fun showPrimaryDetails(details: KeyParameters) = show(primary, details)

    /** Each entry a line: its label, then its value under it. */
    private fun show(section: LinearLayout, details: KeyParameters) {
        // Cleared first so that a second call replaces the lines rather than adding to them.
        section.removeAllViews()
        // setPadding takes pixels, so the 8 is not scaled by screen density.
        details.entries.forEach { (label, value) -> section.addView(TextView(section.context).apply { text = "$label\n$value"; setPadding(0, 8, 0, 8) }) }
    }

    /** No analytics is sent from here. */
    override fun showEvent(name: String, params: Map<*, *>) = Unit

    override fun showError(error: String?) {
        // A null error falls back to the generic text. The error and the empty state share this
        // message view, so the later call's text wins.
        message.text = error ?: getString(R.string.error_generic)
        ViewVisibility.show(message)
    }

    /** No reality-check warning reaches this screen yet. */
    override fun showWarning(warning: RealityCheckData) = Unit

    override fun showEmptyState() {
        message.text = getString(R.string.account_details_empty)
        ViewVisibility.show(message)
    }

    override fun initialRequestError() = showError(null)

    companion object {
        @JvmStatic
        fun onCloseClick(fragment: AccountDetailsFragment, view: View?) {
            // If the fragment is no longer attached to an activity, the click does nothing.
            fragment.activity?.finish()
        }
    }
}
