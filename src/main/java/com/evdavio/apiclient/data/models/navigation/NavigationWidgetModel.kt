package com.evdavio.apiclient.data.models.navigation

/** One widget of the server's navigation, as the navigation's repository hands it on; nothing reads its fields yet. */
class NavigationWidgetModel
