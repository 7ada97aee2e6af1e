package com.evdavio.feature.account.ui.presentation.views.dialogs

import android.os.Bundle
import android.view.View
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.databinding.DialogRegulatoryDepositBinding
import com.evdavio.commons.presentation.views.dialogs.BindingDialogFragment
import pelladex.ui.RowClickListener

/** Asks before a deposit that counts towards the deposit limits: continue goes on with it, cancel leaves. */
class RegulatoryDepositDialog :
    BindingDialogFragment<DialogRegulatoryDepositBinding>(DialogRegulatoryDepositBinding::inflate) {

    private var listener: RegulatoryReturnListener? = null

    fun setRegulatoryListener(listener: RegulatoryReturnListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener(RowClickListener(this, 3))
        binding.cancelButton.setOnClickListener(RowClickListener(this, 3))
    }

    companion object {
        /** The answer is the button tapped: continue is true, any other false; the dialog closes. */
        @JvmStatic
        fun onViewClicked(dialog: RegulatoryDepositDialog, view: View) {
            dialog.listener?.onRegulatoryResult(view.id == R.id.continue_button)
            dialog.dismiss()
        }
    }
}
