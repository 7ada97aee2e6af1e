package clients

import app.di4.Factory

/** The binding that hands out the app's [remote.ApiClient]. */
interface ApiClientProvider : Factory<Any>
