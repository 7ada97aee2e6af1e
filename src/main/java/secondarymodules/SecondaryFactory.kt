package secondarymodules

/** The one object the secondary feature component provides. */
class SecondaryFactory
