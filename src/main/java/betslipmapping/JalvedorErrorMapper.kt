package betslipmapping

/** Turns the betslip's placement errors into what its screens show; the presenters hold one. */
class JalvedorErrorMapper
