/*
 * Shows a grid of currencies inside a frameless, borderless dialog and wires each entry to a click
 * listener built from this fragment and the chosen CurrencyModel. The adapter reads its list from
 * currencyState on every count and bind, so that field must be set before the grid lays out, or
 * the grid stays empty. createShortcutFor supplies the label on each cell's button. The view
 * binding lives from onCreateView to onDestroyView.
 */
package com.evdavio.feature.auth.ui.views.fragments

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.WatchedFragment
import registration.CurrencyClickListener
import app.registration.CurrencySelectionHandler
import app.ui.listeners3.DialogActionClickListener
import views.ViewFinder
import com.evdavio.apiclient.data.models.account.CurrencyModel
import databinding.CurrencySelectorBinding
import currencies.CurrencySelectionListener

class CurrencySelectorDialogFragment : WatchedFragment() {
    private var binding: CurrencySelectorBinding? = null

    private var listener: CurrencySelectionHandler? = null
    /**
     * Source of the currency list; while null, getItemCount returns 0 and onBindViewHolder does
     * nothing.
     */
    var currencyState: CurrencySelectionListener? = null

    companion object {
        fun newInstance(): CurrencySelectorDialogFragment {
            val args = Bundle()
            val fragment = CurrencySelectorDialogFragment()
            fragment.arguments = args
            // Theme 0 leaves the theme choice to DialogFragment, and the no-frame style drops the
            // dialog's own frame and title area.
            fragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            return fragment
        }

        /**
         * Only the exact, case-sensitive codes EUR, USD, GBP and JPY map to string resources; any
         * other code is returned as is, so "CHF" stays "CHF" and "eur" also stays "eur".
         */
        fun createShortcutFor(resources: Resources, currencyModel: CurrencyModel): String {
            return if (currencyModel.isoCode == "EUR") {
                resources.getString(R.string.euro_currency_shortcut)
            } else if (currencyModel.isoCode == "USD") {
                resources.getString(R.string.usd_currency_shortcut)
            } else if (currencyModel.isoCode == "GBP") {
                resources.getString(R.string.gbp_currency_shortcut)
            } else if (currencyModel.isoCode == "JPY") {
                resources.getString(R.string.jpy_currency_shortcut)
            } else {
                currencyModel.isoCode
            }
        }
    }

    inner class CurrencyAdapter : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {
        inner class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal val descriptionView: View by ViewFinder.bindView(this, R.id.textCurrencyDescription)
            internal val codeButton: View by ViewFinder.bindView(this, R.id.codeButton)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CurrencyViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.list_item_currency_selector,
                viewGroup,
                false
            )
            return CurrencyViewHolder(view)
        }

        override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
            currencyState?.let { state ->
                val dialogFragment: CurrencySelectorDialogFragment = this@CurrencySelectorDialogFragment
                // The list is fetched again on each access, so position must still be below the
                // size that getItemCount reported when the grid laid out.
                val currencyModel: CurrencyModel = state.getCurrencies()[position]
                (holder.descriptionView as TextView).text = state.getCurrencies()[position].description
                val shortcut: String = createShortcutFor(dialogFragment.resources, state.getCurrencies()[position])
                (holder.codeButton as Button).text = shortcut
                (holder.codeButton as Button).setOnClickListener(CurrencyClickListener(0, dialogFragment, currencyModel))
            }
        }

        override fun getItemCount(): Int = currencyState?.getCurrencies()?.size ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // With a null parent, the layout's root attributes are not resolved against a container;
        // the dialog window hosts the returned view.
        val root = inflater.inflate(R.layout.fragment_currency_selector, null, false)
        binding = CurrencySelectorBinding.bind(root)

        // The transparent background lets only the layout's own drawing show. requestFeature must
        // run before the dialog's content is set, and DialogFragment sets that content after
        // onCreateView returns.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            // A tap outside the dialog does not dismiss it, so the close button is the way out.
            dialog?.setCanceledOnTouchOutside(false)
        }

        binding?.let {
            // The grid has three columns, so for example seven currencies fill three rows.
            it.recyclerViewCurrency.layoutManager = GridLayoutManager(context, 3)
            it.recyclerViewCurrency.adapter = CurrencyAdapter()
            it.buttonClose.setOnClickListener(DialogActionClickListener(this, 1))
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }
}
