package promotions

/** The [promotions] on offer and the [groups] they belong to. */
class PromotionCollaborator(val promotions: List<Promotion>, val groups: List<PromotionGroup>) {
    /** The group whose id is the promotion's group id, null when none is known. */
    fun groupOf(promotion: Promotion): PromotionGroup? = groups.firstOrNull { it.id == promotion.groupId }
}
