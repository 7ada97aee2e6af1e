package com.evdavio.apiclient.data.models.navigation

/** One widget of the server's navigation, as the navigation's repository hands it on: the entries it lists. */
class NavigationWidgetModel(val items: List<NavigationItem> = emptyList())
