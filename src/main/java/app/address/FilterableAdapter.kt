package app.address

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.evdavio.apiclient.data.models.account.AddressFinderModel

/**
 * An autocomplete field's suggestion list, filled by the address finder: each typed text asks [getSuggestions]
 * for its rows, and the finder's replies come back through [onAddressesLoaded] and [onErrors].
 */
abstract class FilterableAdapter<T>(context: Context, resource: Int) : ArrayAdapter<T>(context, resource), Filterable {

    /** The text the suggestions were last asked for. */
    var lastText: String? = null

    /** The rows for [text]; null shows none. */
    abstract fun getSuggestions(text: String): List<T>?

    abstract fun onAddressesLoaded(addresses: AddressFinderModel?)

    abstract fun onErrors(result: Map<String, String>?)

    override fun getFilter(): Filter = FilterWorker(this)

    /** Runs a text through [getSuggestions] and shows the rows it gives, in place of the adapter's current ones. */
    class FilterWorker<T>(private val adapter: FilterableAdapter<T>) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val rows = adapter.getSuggestions(constraint?.toString().orEmpty()).orEmpty()
            return FilterResults().apply {
                values = rows
                count = rows.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.setNotifyOnChange(false)
            adapter.clear()
            adapter.addAll((results?.values as? List<T>).orEmpty())
            adapter.notifyDataSetChanged()
        }
    }
}
