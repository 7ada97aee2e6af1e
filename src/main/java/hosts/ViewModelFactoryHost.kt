package hosts

import androidx.lifecycle.ViewModelProvider

/** A screen that holds the factory of its view models. */
interface ViewModelFactoryHost {
    val viewModelFactory: ViewModelProvider.Factory
}
