/*
 * Shows countries as rows with a flag, a localised name and a formatted dial code, and reports the
 * tapped country through the callback given at construction. ListAdapter compares each submitted
 * list with the previous one using CountryDiffCallback, so only rows that changed are rebound.
 * Each bind attaches a new click listener that captures the Country for that row.
 */
package app.mobile.prefix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lamudi.phonefield.Country
import countries.getLocalisedCountryName
import databinding.ItemPrefixBinding

class CountryPrefixAdapter(
    val callback: (Country) -> Unit,
) : ListAdapter<Country, CountryPrefixAdapter.CountryViewHolder>(CountryPrefixAdapter.CountryDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row itself, and the parent is
        // still passed so the layout params from the XML are kept.
        val view = inflater.inflate(R.layout.item_prefix, parent, false)
        return CountryViewHolder(ItemPrefixBinding.bind(view))
    }

    override fun onBindViewHolder(
        holder: CountryViewHolder,
        position: Int,
    ) {
        val country = getItem(position)
        val onPrefixSelected = callback
        with(holder.binding) {
            ivPrefixFlag.setImageResource(country.getResId(holder.itemView.context))
            tvPrefixCountryName.text = country.getLocalisedCountryName()
            tvPrefixDialCode.text =
                holder.itemView.context.getString(R.string.phone_prefix_field, country.dialCode)
        }
        // The listener is replaced on every bind, so a recycled holder always reports the country
        // it currently shows rather than one it showed earlier.
        holder.itemView.setOnClickListener {
            onPrefixSelected(country)
        }
    }

    class CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
        /**
         * Two entries count as the same item when their codes match, even if their other fields
         * differ.
         */
        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean = oldItem.code == newItem.code
        /**
         * Contents are equal only when name, code and letterCode all match. dialCode is not
         * compared, so a change in dialCode alone does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean =
            listOf<Function1<Country, Any?>>(Country::name, Country::code, Country::letterCode)
                .all { it.invoke(newItem) == it.invoke(oldItem) }
    }

    class CountryViewHolder(val binding: ItemPrefixBinding) : RecyclerView.ViewHolder(binding.root)
}
