/*
 * Stores the footer's lazy-list item content once as a composable lambda, so callers share one
 * instance.
 */
package app.offers.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.offers.components.OfferDetailsFooter

internal object OfferItemLambdas {
	val footerItemContent : @Composable LazyItemScope.() -> Unit  = {
		OfferDetailsFooter()
	}
	
	
}
