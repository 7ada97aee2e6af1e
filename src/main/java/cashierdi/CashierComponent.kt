package cashierdi

/** The cashier component's providers, as its factories take them. */
class CashierComponent {

    /** Hands out the cashier's repository. */
    fun interface CashierRepositoryProvider {
        fun get(): Any?
    }
}
