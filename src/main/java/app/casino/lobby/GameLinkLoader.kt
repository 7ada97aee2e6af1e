/*
 * Loads a casino game launch link for a Long input through the launcher API service. The mapper
 * then turns the FtpGameResponseModel response into a CasinoGameLinkOutputModel.
 */
package app.casino.lobby

import request.ApiCallHandler
import com.evdavio.apiclient.data.models.casino.CasinoGameLinkOutputModel
import com.evdavio.apiclient.data.models.casino.FtpGameResponseModel
import com.evdavio.apiclient.data.services.casino.CasinoGameLauncherApiService
import com.evdavio.commons.presentation.views.custom.Mapper

class GameLinkLoader(
    val casinoGameLauncherApiService: CasinoGameLauncherApiService,
    val outputMapper: Mapper<FtpGameResponseModel, CasinoGameLinkOutputModel>
) : ApiCallHandler<Long, FtpGameResponseModel, CasinoGameLinkOutputModel>(2) {
    override fun start(input: Long) = casinoGameLauncherApiService.loadFtpGameUrl(input)

    /**
     * Returns CallbackAdapter variant 0, which runs outputMapper on the FtpGameResponseModel.
     */
    override fun finish(input: Long) = CallbackAdapter(this, 0)
}
