package mappers

/** Maps the sportsbook's API models to the sports screens' rows. */
class SportsbookMapper
