package resolvers

/** The module that binds the login's session resolver. */
class ResolverModule
