package com.evdavio.feature.cashier.ui.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cards.CreditCard
import app.init.AppContext
import com.evdavio.bettingapp.R
import kotlinx.coroutines.launch
import payments.PaymentModel

/**
 * Updates one saved card, given in its arguments as "CREDIT_CARD": shows the card and its card info to change; the
 * update button saves it on the server and reports "UpdatePaymentMethod", or shows the error when the server refuses.
 */
class ManageUpdatePaymentFragment : Fragment(R.layout.fragment_manage_update_payment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val card = BundleCompat.getSerializable(requireArguments(), "CREDIT_CARD", CreditCard::class.java)!!
        view.requireViewById<TextView>(R.id.update_payment_title).text = card.title
        view.requireViewById<TextView>(R.id.update_payment_subtitle).text = card.subtitle
        val cardInfo = view.requireViewById<EditText>(R.id.update_payment_card_info)
        if (savedInstanceState == null) cardInfo.setText(card.cardInfo)
        val error = view.requireViewById<TextView>(R.id.update_payment_error)
        val repository = (requireContext().applicationContext as AppContext).getDeps().appComponent.cashierRepositoryProvider.get()
        view.requireViewById<Button>(R.id.update_payment_button).setOnClickListener { button ->
            button.isEnabled = false
            error.isVisible = false
            viewLifecycleOwner.lifecycleScope.launch {
                val method = PaymentModel(card.id, card.title, card.subtitle, cardInfo.text.toString())
                if (runCatching { repository.updatePaymentMethod(method) }.getOrDefault(false)) {
                    parentFragmentManager.setFragmentResult("UpdatePaymentMethod", bundleOf())
                } else {
                    error.isVisible = true
                    button.isEnabled = true
                }
            }
        }
    }
}
