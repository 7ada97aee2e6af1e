/*
 * Adapts address-finder search results into an autocomplete dropdown. getSuggestions starts a
 * presenter search when the text changed or a container id is set, and returns an empty list in
 * the meantime. onAddressesLoaded stores the results in lastAddresses, re-runs the filter with the
 * last text and clears the presenter's container id. getView then draws each row from
 * lastAddresses by position.
 */
package app.address

import addressfinder.AddressFinderPresenter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evdavio.apiclient.data.models.account.AddressAdapterModel
import com.evdavio.apiclient.data.models.account.AddressFinderModel
import com.evdavio.bettingapp.R
import com.evdavio.feature.auth.ui.views.custom.AutoCompleteTextInputEditText
import databinding.AddressItemBinding

class AddressAdapter(
    context: Context,
    val presenter: AddressFinderPresenter,
) : FilterableAdapter<AddressAdapterModel>(context, R.layout.item_address) {

    /**
     * Results of the latest search. getView and the cached branch of getSuggestions read it, so
     * onAddressesLoaded must have set it before either runs.
     */
    lateinit var lastAddresses: List<AddressAdapterModel>
    var autoCompleteInput: AutoCompleteTextInputEditText? = null

    init {
        // Starts empty, so the first non-empty query differs from it and triggers a search.
        lastText = ""
    }

    override fun onErrors(result: Map<String, String>?) {
    }

    override fun onAddressesLoaded(addresses: AddressFinderModel?) {
        lastAddresses = addresses!!.addressesArrayList ?: listOf()
        FilterableAdapter.FilterWorker(this).filter(lastText)
        presenter.containerId = null
    }

    override fun getSuggestions(text: String): List<AddressAdapterModel>? {

        // A non-blank presenter.containerId forces a new search even when the text has not
        // changed.
        if (lastText != text || !presenter.containerId.isNullOrBlank()) {
            presenter.searchAddresses(text)
        } else {
            return lastAddresses
        }
        // Recorded only on the search branch, so a repeat of the same text with no container id
        // returns lastAddresses straight away.
        lastText = text
        return arrayListOf()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given, and otherwise inflates item_address without
        // attaching it to parent.
        val currentLayout: AddressItemBinding = convertView?.let {
            AddressItemBinding.bind(convertView)
        } ?: run {
            val inflater = LayoutInflater.from(context)
            AddressItemBinding.bind(inflater.inflate(R.layout.item_address, null, false))
        }

        val address = lastAddresses[position]
        currentLayout.addressText.text = address.address
        currentLayout.descText.text = address.desc

        return currentLayout.root
    }
}
