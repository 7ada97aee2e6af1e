package app.datasource

/**
 * Shapes the betslip's data for its calculators; one is shared by every JalvedorDataSource the
 * betslip builds.
 */
class JalvedorDataTransformer
