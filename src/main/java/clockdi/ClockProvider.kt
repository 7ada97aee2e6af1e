package clockdi

/** The DI module of the clock-bound bindings (casino notifications, address look-up). */
class ClockProvider
