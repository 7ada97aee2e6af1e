/*
 * Packs eleven small mappers into one class. The first when casts param according to kind, and the
 * second when, keyed on the same kind, turns the cast value into the result. Because both switches
 * read kind, a new kind must be added to both: if it is missing from the first, param is cast as
 * StatusBaseModel, and if it is missing from the second, convertTimeoutStatus handles it. Some
 * kinds build new values, such as a negation, a result wrapper, a rebuilt price or an option
 * lookup. Others mutate their argument or log, then return Unit.
 */
package app.ui.callbacks2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.profitandloss.Filter
import com.evdavio.apiclient.data.models.common.PriceModel
import com.evdavio.core.accountmanager.AccountSession
import com.evdavio.core.api.di.getApiKoinModule
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.casino.domain.models.AccountComponents
import com.evdavio.feature.casino.domain.models.result.GetComponentsUseCaseResult
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.obrevo.domain.data.converter.convertTimeoutStatus
import com.evdavio.pgate.data.services.PushGatewayDepositLimitService
import app.bus.ModuleHolder
import app.di3.AppModules
import app.inject.account.AccountModule
import app.leaderboard.di.ServiceModule
import app.velderio.di.DiModules
import app.velderio.di.VelderioModules
import app.velderio.di2.SportsModules
import di.modules.FooterDiModule
import di.providers2.AppModuleHolder
import competition.di.CompetitionModule
import logging.AppLogger
import modules.ModuleBuilder
import core.di.CoreModules
import common.di.CommonModules
import data.di.DataModules
import network.di.NetworkModules
import storage.di.StorageModules
import config.di.ConfigModules
import config.di.FeatureConfigModules
import session.di.SessionModules
import content.di.ContentModules
import features.di.FeatureModules
import tracking.di.TrackingModules
import ui.di.UiModules
import pricing.PriceItem
import options.OptionItem

/**
 * Holds no state but kind, so one instance can serve any number of calls.
 */
class MappingFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> param as Boolean
            1 -> param as AccountComponents
            2 -> param as NavArgumentBuilder
            3 -> param as ModuleBuilder
            4 -> param as PriceModel
            5 -> param as Pair<*, *>
            6 -> param as Throwable
            7 -> param as HomeEvents
            8 -> param as Filter
            9 -> param as AccountSession
            else -> param as StatusBaseModel
        }.let { obj: Any? ->
            when (kind) {
                // Negates the flag, so true maps to false.
                0 -> !(obj as Boolean)

                1 -> {
                    val value = obj as AccountComponents
                    // Always wraps the components and favourite games in a Success result; no
                    // failure result is built here.
                    GetComponentsUseCaseResult.Success(
                        value.components,
                        value.favouriteGames
                    )
                }

                2 -> {
                    val navArgument = obj as NavArgumentBuilder
                    // Mutates the builder in place so the argument's type is string, and returns
                    // Unit.
                    navArgument.type = NavType.StringType
                    Unit
                }

                3 -> {
                    val moduleBuilder = obj as ModuleBuilder
                    // Adds the listed modules to the builder's includedModules. getApiKoinModule
                    // is called on each invocation, while every other entry is read from its
                    // holder's module field.
                    moduleBuilder.includedModules.addAll(
                        arrayOf(
                            CoreModules.module,
                            CommonModules.module,
                            DataModules.module,
                            getApiKoinModule(),
                            NetworkModules.module,
                            ModuleHolder.module,
                            AppModuleHolder.module,
                            StorageModules.module,
                            AccountModule.module,
                            ConfigModules.module,
                            FeatureConfigModules.module,
                            SessionModules.module,
                            AppModules.module,
                            CompetitionModule.module,
                            DiModules.module,
                            VelderioModules.module,
                            SportsModules.module,
                            ContentModules.module,
                            FooterDiModule.module,
                            FeatureModules.module,
                            TrackingModules.module,
                            ServiceModule.module,
                            UiModules.module
                        )
                    )
                    Unit
                }

                4 -> {
                    val priceModel = obj as PriceModel
                    // Rebuilds a PriceModel from only displayValue and decimalValue, then wraps it
                    // in a PriceItem.
                    PriceItem(
                        PriceModel(
                            priceModel.displayValue,
                            priceModel.decimalValue
                        )
                    )
                }

                5 -> {
                    val pair = obj as Pair<*, *>
                    // first must be a list of OptionItem and second a nullable Long id. With id 7
                    // and items with ids 3, 7 and 9, the item with id 7 is returned. A null id, or
                    // no match, falls back to withDefault.M().
                    val withDefault = pair.first as List<*>
                    val second = pair.second as Long?

                    // The item whose id matches the selected one, otherwise the list's default
                    withDefault.find {
                        second != null && (it as OptionItem).id == second
                    } ?: withDefault.M()
                }

                6 -> PushGatewayDepositLimitService.mapError(obj as Throwable)
                // True only for a HomeEvents value that is none of the thirteen listed subtypes; a
                // BannerClick, for example, yields false.
                7 -> obj as HomeEvents !is HomeEvents.BannerClick && obj !is HomeEvents.HomeHeaderItem && obj !is HomeEvents.GameItem && obj !is HomeEvents.CategoryItem && obj !is HomeEvents.FavouriteItem && obj !is HomeEvents.HomeFooterItem && obj !is HomeEvents.PromotionItem && obj !is HomeEvents.JackpotItem && obj !is HomeEvents.SearchItem && obj !is HomeEvents.CarouselItem && obj !is HomeEvents.ProviderItem && obj !is HomeEvents.RecentItem && obj !is HomeEvents.HomeListItem
                8 -> (obj as Filter).value

                9 -> {
                    obj as AccountSession
                    // The session is only cast, and the logged text never includes the token
                    // itself.
                    AppLogger.logger.log("token is [hidden]")
                    Unit
                }

                else -> convertTimeoutStatus(obj as StatusBaseModel)

            }
        }
    }
}
