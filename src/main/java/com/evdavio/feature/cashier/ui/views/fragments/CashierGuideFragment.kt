package com.evdavio.feature.cashier.ui.views.fragments

import androidx.fragment.app.Fragment

/** The cashier's guide screen; its observer closes it by popping the back stack. */
class CashierGuideFragment : Fragment()
