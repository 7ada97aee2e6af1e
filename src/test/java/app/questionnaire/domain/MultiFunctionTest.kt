/*
 * Checks behaviours that MultiFunction selects by its integer argument: two value mappings, and
 * the Koin module it fills for a third value.
 */
package app.questionnaire.domain

import accountsession.AccountSessionStore
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireResponseModel
import com.lamudi.phonefield.Country
import myaccount.AccountInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit

class MultiFunctionTest {

    @Test
    fun theQuestionnairesQuestionsKeepTheirTextInOrderAndACountryGivesItsDialCode() {
        val answer = QuestionnaireResponseModel(listOf(QuestionnaireResponseModel.QuestionModel("Why?"), QuestionnaireResponseModel.QuestionModel("How much?")))
        // With 0 it maps a questionnaire response to Question values and keeps their order; with 1
        // it turns a country into its dial code as a string, so 44 gives "44".
        assertEquals(listOf(Question("Why?"), Question("How much?")), MultiFunction(0)(answer))
        assertEquals("44", MultiFunction(1)(Country("gb", "United Kingdom", 44)))
    }

    @Test
    fun theMyAccountModuleSharesOneSessionStoreAndMakesANewInteractorEachTime() {
        // The module filled by MultiFunction(9) needs a Retrofit, so a second module provides one
        // with a test base URL.
        val koin = koinApplication {
            modules(module { single { Retrofit.Builder().baseUrl("https://api.test/").build() } }, module { MultiFunction(9)(this) })
        }.koin
        // AccountSessionStore resolves to one shared instance, while each get of AccountInteractor
        // builds a new one.
        assertSame(koin.get<AccountSessionStore>(), koin.get<AccountSessionStore>())
        val interactor = koin.get<AccountInteractor>()
        assertNotSame(interactor, koin.get<AccountInteractor>())
        // The interactor's repository holds a Retrofit-made proxy, whose single interface names
        // the API it calls.
        assertEquals("MyAccountApi", interactor.repository.api.javaClass.interfaces.single().simpleName)
    }
}
