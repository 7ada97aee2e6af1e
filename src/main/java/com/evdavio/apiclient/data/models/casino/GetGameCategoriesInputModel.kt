package com.evdavio.apiclient.data.models.casino

/** Asks for the game categories of one casino lobby. */
class GetGameCategoriesInputModel(val lobbyType: String?)
