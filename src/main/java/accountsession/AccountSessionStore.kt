package accountsession

/** The account session's store, one shared instance in the my-account Koin module. */
class AccountSessionStore
