package inject

import javax.inject.Scope

/** The Dagger scope of a class that its component keeps one instance of. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Scoped
