package com.evdavio.feature.evtavio.ui.presentation.ui.cashoutinfo

import androidx.appcompat.app.AppCompatActivity

/** The "what is cash out" help screen, opened from the cash-out list (DispatchClickListener kind 7). */
class WhatIsCashoutActivity : AppCompatActivity()
