package com.evdavio.feature.casino.domain

import analytics.AnalyticsTracker
import app.gamelaunch.LaunchContext
import com.evdavio.apiclient.data.models.casino.CasinoGameLinkOutputModel
import com.evdavio.apiclient.data.models.casino.FtpGameResponseModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.navigation.model.WebNavigationCta
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lobby.GameUrlResolver
import request.ApiCallHandler

/**
 * Launches casino games: loads a game's launch link from the server ([linkLoader]), resolves the
 * URL it opens at ([urlResolver]) and opens that through the CTA navigator. A launch that fails
 * goes to [errorProcessor].
 */
class GameLauncher(
    private val urlResolver: GameUrlResolver,
    private val errorProcessor: GameLaunchErrorProcessor,
    private val linkLoader: ApiCallHandler<Long, FtpGameResponseModel, CasinoGameLinkOutputModel>,
    private val navigator: AnalyticsTracker,
) {
    /**
     * The link is loaded off the main thread and the game opened on it. [context] (where the game
     * was launched from) is what the game screen's route carries; opening the game's page needs
     * only its URL.
     */
    fun launch(gameId: Long, context: LaunchContext? = null) {
        linkLoader.start(gameId)
            .map { response ->
                val answer = response.body()
                if (!response.isSuccessful || answer == null) throw BvApiException(response.code())
                linkLoader.finish(gameId).apply(answer) as CasinoGameLinkOutputModel
            }
            .map(urlResolver::resolve)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url -> navigator.navigate(WebNavigationCta(url)) }, { errorProcessor.process(gameId, it) })
    }
}
