package app.crack.ui

/** One how-to-play card: a large faint [backgroundText] behind its [title] and [description]. */
class CardModel(
    val backgroundText: String,
    val title: String,
    val description: String,
)

/** The three how-to-play cards: [first] on top, [second] and [third] side by side beneath it. */
class ContainerModel(
    val first: CardModel,
    val second: CardModel,
    val third: CardModel,
)
