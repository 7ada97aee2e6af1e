package app.dispatch2

/** The casino database's access object that fills a query's related rows from a map of their keys. */
interface JalvedorTarget {
    fun applyParameters(parameters: HashMap<String, String?>)
}
