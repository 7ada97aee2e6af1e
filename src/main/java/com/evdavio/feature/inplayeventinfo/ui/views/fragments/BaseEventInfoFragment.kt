package com.evdavio.feature.inplayeventinfo.ui.views.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

/** The event info screens' base: their tabs in [viewPager], [selectedTab] the one shown. */
open class BaseEventInfoFragment : Fragment() {
    var selectedTab = 0
    lateinit var viewPager: ViewPager
}
