package definitions

import com.evdavio.feature.auth.domain.service.LicenceService
import com.evdavio.feature.footer.domain.api.FooterApi
import di.modules.FooterApiFactory
import di.modules.FooterRepositoryFactory
import di.modules.LicenceServiceFactory
import footerui.FooterPresenter
import le.FooterRepository
import org.koin.core.module.Module

/**
 * A Koin module body; [kind] picks which module it declares. Kind 3 is the footer module:
 * FooterApi and LicenceService from the scope's Retrofit, FooterRepository over FooterApi, and the
 * footer view's presenter over FooterRepository and the app's CtaNavigator.
 */
class ModuleDeclarations(private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (kind) {
            3 -> {
                module.single<FooterApi>(definition = FooterApiFactory())
                module.single<LicenceService>(definition = LicenceServiceFactory())
                module.factory<FooterRepository>(definition = FooterRepositoryFactory())
                module.factory<FooterPresenter> { FooterPresenter(get(), get()) }
            }
            else -> throw IllegalArgumentException("No module declaration of kind $kind")
        }
    }
}
