package ctamapping

import app.cta.CtaMapper
import com.evdavio.core.cta.CtaModel
import ctamodel.Cta

/** The app's call to action for this server one, as [CtaMapper.map] makes it; [page] is the page a link belongs to. */
fun CtaModel.toActionCta(page: String?): Cta? = CtaMapper.map(this, page)
