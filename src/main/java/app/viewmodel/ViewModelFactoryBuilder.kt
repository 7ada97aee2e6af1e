package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

/**
 * Builder class for [androidx.lifecycle.ViewModelProvider.Factory] `Factory` which can create
 * [ViewModel] for the provided `initializers`
 */
class ViewModelFactoryBuilder {

    /**
     * Insertion order is kept, so the built factory searches entries in the order they were added;
     * keys are unique.
     */
    val initializers = LinkedHashMap<KClass<*>, ViewModelInitializer<*>>()

    /**
     * Adds an `initializer` for a particular `clazz`
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: CreationExtras.() -> T,
    ) {
        // A duplicate class throws IllegalArgumentException and keeps the first initializer.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
        }

        // The entry stores its own key so the factory can match against the class without the map.
        initializers[clazz] = ViewModelInitializer(
            clazz = clazz,
            initializer = initializer,
        )
    }

    /**
     * Builds a [androidx.lifecycle.ViewModelProvider.Factory] `Factory`
     */
    fun build(): InitializerViewModelFactory =
        InitializerViewModelFactory(
            initializers = *initializers.values.toTypedArray(),
        )
}
