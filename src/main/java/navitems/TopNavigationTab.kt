package navitems

import com.evdavio.commons.domain.models.Product
import ctamodel.Cta

/** One of the main screen's top tabs: the [product] it belongs to, if any, its [label] and the call to action a tap runs. */
data class TopNavigationTab(val id: String, val product: Product?, val label: String, val cta: Cta?)
