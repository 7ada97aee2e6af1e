package lobby

import com.evdavio.apiclient.data.models.casino.CasinoGameLinkOutputModel
import com.evdavio.apiclient.data.models.casino.FtpGameResponseModel
import com.evdavio.apiclient.data.services.casino.CasinoGameLauncherApiService
import com.evdavio.commons.presentation.views.custom.Mapper

/**
 * Resolves the URL a casino game opens at from the launch link that the game launcher loaded
 * ([urlMapper]). The launcher API and the answer's mapper come with it from UseCaseFactory; the
 * API's one launch call is the link loader's, so resolving makes no call of its own.
 */
class GameUrlResolver(
    api: CasinoGameLauncherApiService,
    linkMapper: Mapper<FtpGameResponseModel, CasinoGameLinkOutputModel>,
    private val urlMapper: Mapper<CasinoGameLinkOutputModel, String>,
) {
    fun resolve(link: CasinoGameLinkOutputModel): String = urlMapper.transform(link)
}
