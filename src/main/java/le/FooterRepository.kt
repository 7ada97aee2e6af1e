package le

import com.evdavio.feature.footer.domain.api.FooterApi

/** The footer's repository over [FooterApi]; no caller reads from it yet. */
class FooterRepository(val api: FooterApi)
