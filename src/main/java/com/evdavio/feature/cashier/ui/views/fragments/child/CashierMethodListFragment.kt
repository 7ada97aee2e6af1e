package com.evdavio.feature.cashier.ui.views.fragments.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cashierbinding.CashierMethodListBinding

/** The cashier's list of payment methods; its observer shows or hides the other methods. */
class CashierMethodListFragment : Fragment() {
    lateinit var binding: CashierMethodListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CashierMethodListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
