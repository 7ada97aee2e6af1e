package com.evdavio.feature.velderio.domain.models.pelladex

/**
 * A bet builder bet as the screen shows it: its [data], the [tutorial] when the server asks for it
 * shown, and where its prices and outcome come from ([navigation]).
 */
data class PellaDexDomainModel(
    val data: PellaDexDomainDataModel,
    val tutorial: TutorialModel?,
    val navigation: NavigationDomainModel,
)

/**
 * The bet being built ([id]): its [legs], the event's sport, the bet's [description], the
 * [templates] offered, the [markets], the legs of the outcome made so far ([outcome], empty before
 * one) and that outcome's [price] (empty before one).
 */
data class PellaDexDomainDataModel(
    val id: String,
    val legs: List<PellaDexDomainEditLegModel>,
    val sportId: Long,
    val description: String,
    val templates: List<String>,
    val markets: List<PellaDexDomainMarketModel>,
    val outcome: List<PellaDexDomainEditLegModel>,
    val price: String = "",
)
