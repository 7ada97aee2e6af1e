package com.evdavio.apiclient.data.models.casino

import com.evdavio.core.api.models.StatusBaseModel

/** A lobby's game categories as the server answers them; [Result.bannersLocation] is where the lobby places its banners. */
data class GameCategoriesModel(val result: Result = Result()) : StatusBaseModel() {
    data class Result(
        val bannersLocation: String? = null,
        val categories: List<CategoryModel> = emptyList(),
        val suppliersOptions: List<String> = emptyList(),
    )

    /** A category of the lobby: its name and the url its games load from. */
    data class CategoryModel(val name: String = "", val url: String = "")
}
