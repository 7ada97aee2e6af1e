package app.di4

/**
 * A provider of one binding of the app's components: get() yields the bound object. It is a
 * Dagger provider, so Dagger's DoubleCheck and the javax.inject callers take it as it is.
 */
interface Provider2<T> : dagger.internal.Provider<T>
