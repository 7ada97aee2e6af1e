package com.evdavio.feature.cashier.ui.views.fragments

import androidx.fragment.app.Fragment

/** Updates one saved card, given in its arguments as "CREDIT_CARD". */
class ManageUpdatePaymentFragment : Fragment()
