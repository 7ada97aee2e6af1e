package com.evdavio.feature.cashier.ui.views.fragments

import android.content.DialogInterface

/** The OK of the "payment settings updated" dialog: closes the dialog and the cashier form [view]. */
class OkClickListener(private val view: CashierFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        view.close()
    }
}
