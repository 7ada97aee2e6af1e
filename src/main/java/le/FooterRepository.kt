package le

import com.evdavio.feature.footer.domain.api.FooterApi
import models.FooterContent

/** The footer's repository over [FooterApi]; the footer presenter loads through it. */
class FooterRepository(val api: FooterApi) {
    suspend fun footer(): FooterContent = api.footer()
}
