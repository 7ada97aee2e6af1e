package com.evdavio.feature.casino.ui.mvi.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.casino.ui.CasinoHomeData
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryFragment

/**
 * The casino home's category pager: a [CasinoCategoryFragment] for each of the lobby's [pages] (the lobby's own page
 * has no category id), over the home data last handed in (null until the home has loaded).
 */
class CasinoHomeFragmentPagerAdapter(home: Fragment, val pages: List<Page>) : FragmentStateAdapter(home) {
    @JvmField
    var homeData: CasinoHomeData? = null

    /** A category page: the category's id (empty for the lobby's own page) and name. */
    data class Page(val categoryId: String, val name: String)

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = pages[position].let {
        CasinoCategoryFragment.newInstance(CasinoHomeFragment.LOBBY, it.categoryId.ifEmpty { null }, it.name)
    }
}
