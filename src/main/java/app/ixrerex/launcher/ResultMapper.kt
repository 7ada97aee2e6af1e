/*
 * Packs several unrelated mappings into one (Any?) -> Any? function whose branch is fixed by
 * mappingType at construction. Each branch except the last casts the input to the type it expects,
 * so a wrong input throws ClassCastException.
 */
package app.ixrerex.launcher

import android.os.Bundle
import android.widget.TextView

import com.evdavio.apiclient.data.models.account.TranslationsModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketOutcomeModel
import com.evdavio.apiclient.data.models.evtavio.placedbets.EvtaVioResponseModel
import com.evdavio.bottombar.data.model.Section
import com.evdavio.core.api.models.ApiResult
import com.evdavio.feature.casino.domain.models.Translations
import com.evdavio.feature.casino.domain.models.mapToDomainModel
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl
import com.lamudi.phonefield.Country

import common.OddsValue

import logging.Logger

import markets.MarketWrapper

import kotlinx.coroutines.ExecutorCoroutineDispatcher

import selections.OddsSelection

import extensions.setVisible

class ResultMapper(
    private val mappingType: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mappingType) {
            0 -> {
                // Logs the upload result and returns Unit.
                Logger.log("Ixrerex Result ${value as UploadResult}")
                Unit
            }
            1 -> (value as Country).code
            // A null result maps to an empty Translations rather than null.
            2 -> (value as ApiResult<TranslationsModel>).result?.mapToDomainModel()
                ?: Translations()
            3 -> {
                // The cast only checks the type, and the branch always returns Section.SPORTS.
                value as Bundle?
                Section.SPORTS
            }
            4 -> {
                val field = value as TextView
                // Shows the field only when its text is non-empty and returns whatever setVisible
                // returns.
                field.setVisible(field.text.length > 0, false)
            }
            5 -> OddsSelection((value as OddsValue).odd)
            6 -> EvtaVioRepositoryImpl.mapResponse(value as EvtaVioResponseModel)
            7 -> (value as MarketOutcomeModel).jalveDorTitle
            // Throws IllegalArgumentException when the wrapper has no market.
            8 -> requireNotNull((value as MarketWrapper).market)
            else -> value as? ExecutorCoroutineDispatcher
        }
    }
}
