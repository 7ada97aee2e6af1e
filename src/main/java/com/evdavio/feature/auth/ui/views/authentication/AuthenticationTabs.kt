package com.evdavio.feature.auth.ui.views.authentication

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The login / sign-up tabs at the top of the authentication screen, one tab per [Tab] in order. */
class AuthenticationTabs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    enum class Tab { LOGIN, SIGNUP }

    /** The selected tab's type; with no tab selected, the login tab. */
    val selectedType: Tab
        get() = Tab.entries.getOrElse(selectedTabPosition) { Tab.LOGIN }
}
