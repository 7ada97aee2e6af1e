package cashierdi

/** The cashier component's providers, as its factories take them. */
class CashierComponent {

    /** Hands out the cashier's repository. */
    fun interface CashierRepositoryProvider {
        fun get(): Any?
    }

    /** Hands out the account holder that the cashier's view model reads: the cashier's repository. */
    fun interface AccountHolderProvider {
        fun get(): Any?
    }

    /** Hands out the app's event bus. */
    fun interface BusProvider {
        fun get(): Any?
    }
}
