package values

/**
 * Shapes the betslip's data for its calculators; one is shared by every JalvedorDataSource the
 * betslip builds. The providers' service factory makes it (branch 3, on the betslip's module), and
 * the betslip's calculator factory reads it from there as its data transformer.
 */
class ValueStore
