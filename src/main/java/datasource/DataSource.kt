package datasource

/** A source of the app's data that a [repository.DataRepository] reads. */
interface DataSource
