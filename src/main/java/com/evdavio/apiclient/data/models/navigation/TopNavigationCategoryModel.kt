package com.evdavio.apiclient.data.models.navigation

import com.fasterxml.jackson.annotation.JsonProperty

/** One tab of the top navigation: the feature it opens, whether it is on, its place and link. */
class TopNavigationCategoryModel(
    val name: String = "",
    @field:JsonProperty("isActive") val isActive: Boolean = false,
    val position: Int = 0,
    val linkTarget: String? = null,
)
