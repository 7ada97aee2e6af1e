/*
 * Creates a ViewModel by finding the first initializer whose class equals the requested one and
 * running it with the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

/**
 * Class which creates [ViewModel] instances for given initializers
 */
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        // KClass values are compared for equality, so a subclass of a registered class does not
        // match.
        val key = modelClass.kotlin

        // When no initializer matches, an IllegalArgumentException naming the requested class is
        // thrown.
        return initializers
            .find { it.clazz == key }
            ?.initializer
            ?.invoke(extras)
            ?.let { it as VM }
            ?: throw IllegalArgumentException("No initializer set for given class ${key.qualifiedName}")
    }
}
