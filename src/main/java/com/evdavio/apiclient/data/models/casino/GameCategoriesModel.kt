package com.evdavio.apiclient.data.models.casino

/** A lobby's game categories as the server answers them; [Result.bannersLocation] is where the lobby places its banners. */
data class GameCategoriesModel(val result: Result) {
    data class Result(val bannersLocation: String?)
}
