/*
 * Plain holder grouping a titled list of navigation items under one row type.
 */
package app.navigation3

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import app.navigationui.ListItemType

class NavigationSection(
    val type: ListItemType,
    val title: String,
    val items: List<NavigationItem>
)
