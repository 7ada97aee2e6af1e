/*
 * Builds either a JalvedorMapper or an EnhancedOffersPresenter, depending on which public
 * constructor created the factory. Each public constructor fills only the providers its case needs
 * and leaves the others null, and get() reads only the ones for its case.
 */
package app.di.factory

import di.providers2.AccountManagerProvider
import appdi.AppModule
import betslipmapping.BetRowFactory
import betslipmapping.JalvedorMapper
import com.evdavio.commons.presentation.di.modules.KoinProvider
import com.evdavio.enhancedoutcomes.PushGatewayEnhancedOutcomes
import com.evdavio.feature.oddconverter.domain.OddConverter
import enhancedoffers.EnhancedOffersPresenter
import enhancedoffers.GetEnhancedOffers
import app.di4.Provider2
import app.di4.Factory
import javax.inject.Provider
import app.util.MiscUtils

// Each public constructor fixes caseIndex, which selects what get() builds.
class JalvedorMapperFactory private constructor(private val caseIndex: Int, private val module: Any, private
    val betRowFactoryProvider: Provider2<*>, private val oddConverterProvider: AppModule.OddConverterProvider?
    = null, private val provider: Provider<*>? = null, private
    val accountManagerProvider: AccountManagerProvider? = null) : Factory<Any> {
  constructor(module: MiscUtils, oddConverterProvider: AppModule.OddConverterProvider, betRowFactoryProvider: Provider2<*>) : this(0, module, betRowFactoryProvider, oddConverterProvider)

  constructor(module: MiscUtils, provider: Provider<*>, betRowFactoryProvider: Provider2<*>, accountManagerProvider: AccountManagerProvider) : this(1, module, betRowFactoryProvider, provider = provider, accountManagerProvider = accountManagerProvider)

  /**
   * Constructor 0 leaves provider and accountManagerProvider null, and constructor 1 leaves
   * oddConverterProvider null. So the cast in case 0 and the !! in case 1 both throw if a
   * caseIndex were ever paired with the other case's arguments.
   */
  override fun get(): Any = when (caseIndex) {
    0 -> JalvedorMapper((oddConverterProvider as AppModule.OddConverterProvider).get() as OddConverter,betRowFactoryProvider.get() as BetRowFactory)
    else -> EnhancedOffersPresenter((provider as Provider<*>).get() as GetEnhancedOffers,betRowFactoryProvider.get() as PushGatewayEnhancedOutcomes,AccountManagerProvider.provideAccountManagerProxy(accountManagerProvider!!.dependency as KoinProvider))
  }

}
