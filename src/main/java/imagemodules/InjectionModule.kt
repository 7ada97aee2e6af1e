package imagemodules

import app.di4.Factory

/** The image module's binding: get() hands out the app's Picasso instance. */
interface InjectionModule : Factory<Any>
