package com.evdavio.feature.mytransactions.ui.presentation.fragments

import androidx.fragment.app.Fragment

/** The net-deposit screen; its filter button opens the filter dialog over it. */
class NetDepositFragment : Fragment()
