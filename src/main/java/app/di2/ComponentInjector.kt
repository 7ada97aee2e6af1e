package app.di2

/** This package's name for [app.components.ComponentInjector]. */
typealias ComponentInjector<T> = app.components.ComponentInjector<T>

/** This package's name for [app.components.ComponentBinding]. */
typealias ComponentBinding<T> = app.components.ComponentBinding<T>
