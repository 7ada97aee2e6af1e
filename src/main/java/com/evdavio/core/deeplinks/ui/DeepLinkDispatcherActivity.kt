package com.evdavio.core.deeplinks.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/** The activity a deep link opens; its [component] gives the factory of its view model. */
class DeepLinkDispatcherActivity : AppCompatActivity() {

    /** The activity's component. */
    interface Component {
        fun viewModelFactory(): ViewModelProvider.Factory
    }

    lateinit var component: Component
}
