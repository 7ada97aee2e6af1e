package com.evdavio.feature.velderio.domain.models.pelladex

/**
 * The bet builder's three-step tutorial: an icon and a description for each step.
 */
data class TutorialModel(
    val firstIcon: String,
    val firstDescription: String,
    val secondIcon: String,
    val secondDescription: String,
    val thirdIcon: String,
    val thirdDescription: String,
)
