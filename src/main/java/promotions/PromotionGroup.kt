package promotions

/** A group of promotions: of an [exclusive] group only one promotion is offered. */
class PromotionGroup(val id: String, val exclusive: Boolean)
