package com.evdavio.bottombar.data.model

/**
 * One item of the bottom bar, as the bar's items flow lists it and its tab and click handlers take
 * it. None of its callers reads a member of it yet.
 */
class BottomBarItem
