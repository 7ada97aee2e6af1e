package modules

import app.di4.Factory

/** The binding that hands out the app's [datasource.DataSource]. */
interface DataSourceFactory : Factory<Any>
