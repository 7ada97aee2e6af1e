package navigation

import app.navigationui.ListItemType
import com.evdavio.apiclient.data.models.navigation.NavigationItem

/** A navigation row's data: the list it belongs to ([id]), its title ([header]) and the entries under it. */
class NavigationItemData(val id: ListItemType, val header: String, val items: List<NavigationItem>)
