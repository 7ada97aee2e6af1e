package searchfeature

import search.SearchFeatureRepository

/** The search feature's state, over its [repository]. */
class SearchFeatureStateInteractor(@JvmField val repository: SearchFeatureRepository)
