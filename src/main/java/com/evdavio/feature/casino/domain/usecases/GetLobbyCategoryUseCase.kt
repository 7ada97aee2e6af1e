package com.evdavio.feature.casino.domain.usecases

/** The casino lobby's categories as the older request gives them, used while AD_8915_CASINO_CATEGORIES_REQUEST is off. */
class GetLobbyCategoryUseCase
