package com.evdavio.feature.casino.ui.mvi.category

import androidx.fragment.app.Fragment
import connection.ConnectionHelper
import io.reactivex.subjects.PublishSubject

/** A casino lobby category page ([categoryId], [categoryName]) inside the casino home. */
class CasinoCategoryFragment : Fragment() {
    var categoryId: String = ""
    var categoryName: String = ""

    lateinit var connectionHelper: ConnectionHelper

    /** The screen's requests, as its view model takes them. */
    val intents: PublishSubject<CasinoCategoryIntent> = PublishSubject.create()

    companion object
}
