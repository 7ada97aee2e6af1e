package betslipdomain

/** The betslip's calculator factory: the same thing as app.jalvedor.ResultDataSourceFactory. */
typealias JalvedorCalculatorFactory = app.jalvedor.ResultDataSourceFactory
