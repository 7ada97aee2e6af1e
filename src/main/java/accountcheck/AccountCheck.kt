package accountcheck

/** Checks the account before the betslip updates it; the betslip's UpdateAccountHelper holds one. */
class AccountCheck
