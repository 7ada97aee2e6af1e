package search

/** The search feature's repository, as its state interactor takes it. */
interface SearchFeatureRepository
