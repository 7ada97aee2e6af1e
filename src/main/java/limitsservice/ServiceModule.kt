package limitsservice

import app.di4.Provider2
import limitsdata.LossLimitsSource
import limitsmodule.RepositoryModule

/** The loss-limits source over the limits API. */
class ServiceModule(private val api: RepositoryModule) : Provider2<LossLimitsSource> {
    override fun get(): LossLimitsSource = LossLimitsSource(api.get())
}
