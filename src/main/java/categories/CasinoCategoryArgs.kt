package categories

/** What a casino category page is opened with: the category's id (empty for the lobby's own page). */
class CasinoCategoryArgs(@JvmField val categoryId: String)
