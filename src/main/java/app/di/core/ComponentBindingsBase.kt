package app.di.core

/** This package's name for [app.components.ComponentInjector]. */
typealias ComponentBindingsBase<T> = app.components.ComponentInjector<T>

/** This package's name for [app.components.ComponentBinding]. */
typealias ComponentBinding<T> = app.components.ComponentBinding<T>
