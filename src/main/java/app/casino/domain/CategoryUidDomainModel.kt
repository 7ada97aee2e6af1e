package app.casino.domain

/** A casino lobby category as the domain knows it, by its [categoryUid]. */
data class CategoryUidDomainModel(val categoryUid: String)
