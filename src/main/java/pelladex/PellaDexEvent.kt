package pelladex

/** Opens the bet builder for the fixture [fixtureId] with its form token, from [source]; posted on the bus. */
class PellaDexEvent(
    val fixtureId: String,
    val pellaDexFormApiToken: String,
    val source: PellaDexSource,
)
