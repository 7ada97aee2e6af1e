package navcta

import ctamodel.Cta

/** The calls to action that open a product. */
sealed class ProductCtas : Cta {
    /** Opens the (casino) product page [product]. */
    data class ProductCta(val product: String) : ProductCtas()
}
