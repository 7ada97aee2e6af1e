package com.evdavio.apiclient.data.models.navigation

import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.annotation.JsonCreator

/**
 * The server's top-navigation answer (a bare array of tabs, so it carries no status block) as the
 * StatusBaseModel a SingleRequest reads; iterates the tabs in the order given.
 */
class TopNavigationCategoriesModel @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(
    val categories: List<TopNavigationCategoryModel>,
) : StatusBaseModel(), Iterable<TopNavigationCategoryModel> {

    override fun iterator() = categories.iterator()
}
