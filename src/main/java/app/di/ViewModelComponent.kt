package app.di

/**
 * The inputs of the view models that Compose screens build for themselves (through
 * com.evdavio.core.di.component.DaggerViewModelComponentProvider); the app's component holds them.
 */
interface ViewModelComponent
