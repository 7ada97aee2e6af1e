package app.datasource

/** The betslip's data transformer: what the providers' service factory makes in its branch 3. */
typealias JalvedorDataTransformer = values.ValueStore
