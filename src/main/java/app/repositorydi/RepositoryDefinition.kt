package app.repositorydi

import app.repository.DefaultRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The Koin definition of app.init.MappingFunction's variant 8: it ignores its parameters and builds the repository. */
class RepositoryDefinition : Function2<Scope, ParametersHolder, DefaultRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultRepository = DefaultRepository()
}
