package com.evdavio.feature.velderio.ui.views.fragments.pelladex

import androidx.fragment.app.DialogFragment

/** The bet builder's tutorial, shown over the bet builder; its close button dismisses it. */
class PellaDexTutorialDialog : DialogFragment()
