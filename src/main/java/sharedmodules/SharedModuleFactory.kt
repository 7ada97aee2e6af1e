package sharedmodules

/** The shared component's main binding over the presenter: the same non-null pass-through as the repository binding. */
typealias SharedModuleFactory = repositoryfactories.RepositoryFactory
