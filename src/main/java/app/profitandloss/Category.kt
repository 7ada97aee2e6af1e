package app.profitandloss

import jalvedor.action.JalvedorAction

/**
 * cta is nullable, so a category may carry no jalvedor action.
 */
data class Category(val id: String, val label: String, val cta: JalvedorAction?)
