package fraud

/** The fraud check that the sign-up's repository is handed (providers3/BetsAndSignUpFactory). No built code reads it yet. */
class FraudChecker
