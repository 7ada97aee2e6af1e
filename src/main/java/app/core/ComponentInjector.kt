package app.core

/** This package's name for [app.components.ComponentInjector]. */
typealias ComponentInjector<T> = app.components.ComponentInjector<T>

/** This package's name for [app.components.ComponentBinding]. */
typealias Binding<T> = app.components.ComponentBinding<T>
