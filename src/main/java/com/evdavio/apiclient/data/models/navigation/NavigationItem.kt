package com.evdavio.apiclient.data.models.navigation

import com.evdavio.core.cta.CtaModel

/**
 * One entry of the server's navigation menus: its label and icon name, the action it opens and,
 * for a group, the entries under it.
 */
class NavigationItem(
    val id: String = "",
    val label: String = "",
    val icon: String = "",
    val cta: CtaModel? = null,
    val children_links: List<NavigationItem>? = null,
)
