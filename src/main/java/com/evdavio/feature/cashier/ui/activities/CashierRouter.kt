package com.evdavio.feature.cashier.ui.activities

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The cashier's screens, one over the other in the activity's container: [backStack] names them,
 * the root first. Each screen above the root is also on the fragment back stack, so going back pops
 * both.
 */
class CashierRouter(private val fragments: FragmentManager, @IdRes private val containerId: Int) {

    val backStack: MutableList<String> = mutableListOf()

    /** Shows [screen] under [name]; the first screen shown is the root. */
    fun open(screen: Fragment, name: String) {
        val transaction = fragments.beginTransaction().replace(containerId, screen, name)
        if (backStack.isNotEmpty()) transaction.addToBackStack(name)
        transaction.commit()
        backStack.add(name)
    }
}
