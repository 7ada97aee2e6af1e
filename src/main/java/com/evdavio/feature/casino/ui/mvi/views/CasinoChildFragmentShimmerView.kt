package com.evdavio.feature.casino.ui.mvi.views

import android.content.Context
import android.util.AttributeSet
import com.evdavio.core.view.shimmer.views.BVShimmer

/** The loading placeholder a casino screen shows while its games come. */
class CasinoChildFragmentShimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BVShimmer(context, attrs)
