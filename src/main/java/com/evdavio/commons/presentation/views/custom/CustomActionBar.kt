package com.evdavio.commons.presentation.views.custom

/** The app's action bar; [handleClick] runs what a click on one of its items asks for. */
class CustomActionBar {

    /** A click on an action bar item, with the [action] it triggers. */
    class Click(val action: () -> Unit)

    companion object {
        @JvmStatic
        fun handleClick(click: Click) = click.action()
    }
}
