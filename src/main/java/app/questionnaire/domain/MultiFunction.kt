/*
 * Dispatches on the kind fixed at construction and casts the untyped argument to the type that
 * branch expects, so a mismatched argument throws ClassCastException. Kinds 0 to 4 map a
 * questionnaire, country, bundle, integer or scoreboard value to a result. Every other kind
 * registers account dependencies in a Koin module and returns Unit.
 */
package app.questionnaire.domain

import android.os.Bundle

import apidefinitions.DefinitionFunction

import accountsession.AccountSessionStore

import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireResponseModel
import com.evdavio.apiclient.data.models.evtavio.scoreboard.ScoreboardDataResponse
import com.evdavio.bottombar.data.model.Section
import com.evdavio.feature.account.myaccount.domain.api.MyAccountApi
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl
import com.lamudi.phonefield.Country

import myaccount.AccountInteractor
import myaccount.AccountRepository
import myaccount.FormComposable
import myaccount.RememberKeys

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

class MultiFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Each question model becomes a Question holding only its text.
                val questionnaire = arg as QuestionnaireResponseModel
                questionnaire.questions
                    .map { questionModel ->
                        val text = questionModel.text
                        Question(text)
                    }
            }
            1 -> {
                val country = arg as Country
                // The result is the dial code rendered as a String.
                country.getDialCode().toString()
            }
            2 -> {
                val bundle = arg as Bundle
                // The bundle's contents are not read, and the result is always the IN_PLAY
                // section.
                Section.IN_PLAY
            }
            3 -> {
                arg as Int
                "QR"
            }
            4 -> {
                val dto = arg as ScoreboardDataResponse
                EvtaVioRepositoryImpl.b(dto)
            }
            else -> {
                // Registers the my-account dependencies in the Koin module
                val module = arg as Module
                module.factory<MyAccountApi>(definition = DefinitionFunction(1) as Definition<MyAccountApi>)
                module.factoryOf(::AccountRepository)
                module.factoryOf(::AccountInteractor)
                module.factoryOf(::RememberKeys)
                module.factoryOf(::FormComposable)
                // Registered as a single, so all resolutions share one instance, while the
                // factories above create a new one per request.
                module.singleOf(::AccountSessionStore)
                Unit
            }
        }
    }
}
