package com.evdavio.feature.account.ui.presentation.views.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.apiclient.data.models.account.kyc.Salary

/** A salary band's row in the KYC salary list. */
class SalaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /** A tap on a band's row picks that band. */
        @JvmStatic
        fun onSalaryClicked(onSalary: (Salary) -> Unit, salary: Salary, view: View) = onSalary(salary)
    }
}
