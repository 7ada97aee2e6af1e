package com.evdavio.feature.account.ui.presentation.views.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.apiclient.data.models.account.kyc.Occupation
import kotlin.jvm.functions.Function1

/** An occupation's row in the KYC occupation list. */
class OccupationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /** A tap on an occupation's row picks that occupation. */
        @JvmStatic
        fun handleClick(onOccupation: Function1<Occupation, Unit>, occupation: Occupation, view: View) = onOccupation.invoke(occupation)
    }
}
