package com.evdavio.feature.auth.ui.views.fragments.pin

import androidx.fragment.app.Fragment

/** The PIN setup's parent screen; its pages are written nowhere yet, so it shows nothing. */
class PinSetupParentFragment : Fragment()
