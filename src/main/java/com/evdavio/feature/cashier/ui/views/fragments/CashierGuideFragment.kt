package com.evdavio.feature.cashier.ui.views.fragments

import cashierbinding.CashierGuideBinding
import com.evdavio.commons.presentation.views.activities.BindingFragment

/** The cashier's guide screen, its pages in a pager; its observer closes it by popping the back stack. */
class CashierGuideFragment : BindingFragment<CashierGuideBinding>(CashierGuideBinding::inflate)
