package searchfeature

import search.SearchFeatureRepository

/** The search feature's interactor over its [repository]. */
class SearchFeatureInteractor(val repository: SearchFeatureRepository)
