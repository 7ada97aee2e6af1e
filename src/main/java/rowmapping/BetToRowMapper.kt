package rowmapping

/**
 * Turns the betslip's bets into the rows its list shows. The full betslip's presenter is handed
 * one by its factory; no file calls a member of it yet.
 */
class BetToRowMapper
