package com.evdavio.commons.domain.models

/** The app's products, each named as the main screen's page (its section) that shows it. */
enum class Product {
    SPORTS,
    IN_PLAY,
    CASINO,
    LIVE_CASINO,
    OFFERS;

    companion object {
        /** The product of [products] whose page is [productPage]; null for a page that is none of theirs. */
        @JvmStatic
        fun findProductByProductPage(productPage: String, products: List<Product>): Product? = products.firstOrNull { it.name == productPage }
    }
}
