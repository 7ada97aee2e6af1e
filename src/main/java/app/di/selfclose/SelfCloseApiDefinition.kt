/*
 * Supplies Koin definitions for account self-close. Variant 0 delegates to createSelfCloseModule
 * with the same scope and parameters, and any other value, including negatives, creates the
 * self-close API from the Retrofit instance resolved in the scope.
 */
package app.di.selfclose

import com.evdavio.core.api.di.createSelfCloseModule
import com.evdavio.feature.accountselfclose.domain.AccountSelfCloseApi
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import org.koin.core.scope.Scope

/**
 * Definitions for the account self-close feature; [variant] selects which one runs.
 */
public class SelfCloseApiDefinition(public val variant: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (variant) {
            0 -> createSelfCloseModule(scope, parameters)

            else -> {
                // Koin throws here if the scope has no Retrofit definition.
                val retrofit = scope.get<Retrofit>(Retrofit::class, null, null)
                retrofit.create(AccountSelfCloseApi::class.java)
            }
        }
    }
}
