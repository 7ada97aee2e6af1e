package app.di4

/** A provider that builds its object anew on each get(), unless it wraps a built one. */
interface Factory<T> : Provider2<T>
