/*
 * Gives list dialogs a RecyclerView with a LinearLayoutManager once the view is created. On the
 * first showItems call it fills the list with a CommonAdapter; after that it only refreshes the
 * existing adapter. The list is hidden and shown alongside the base class error view.
 */
package com.evdavio.feature.velderio.ui.views.dialogs

import logging.DebugLogger
import presenter.Presenter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.commons.presentation.views.recyclerview.factories.CommonRowFactory
import com.evdavio.feature.velderio.R
import recycleradapter.CommonAdapter
import rowfactory.RowFactoryAdapter
import mvpdialog.ListContract
import mvpdialog.MvpDialogFragment

/**
 * Base class for list dialog to show successful and error responses
 */
abstract class BaseListMvpDialogFragment<P : Presenter> : MvpDialogFragment<P>(), ListContract {

    var recyclerView: RecyclerView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LinearLayoutManager(hostActivity).apply {
            p1(1)
            // If the layout has no list_recycler_view, recyclerView stays null and every later
            // call made through it does nothing.
            recyclerView = view.findViewById<RecyclerView>(R.id.list_recycler_view)
                ?.run {
                    layoutManager = this@apply
                    setHasFixedSize(false)
                    this
                }
        }
    }

    override fun showItems(items: ArrayList<*>?, rowFactory: CommonRowFactory?) {
        // Once an adapter exists, the items and rowFactory passed in are not used; the adapter
        // keeps its first list and is only told that the data changed.
        adapter?.run {
            DebugLogger.log("BaseListMvpDialogFragment Update view index")
            notifyDataSetChanged()
        } ?: run {
            CommonAdapter(items, RowFactoryAdapter(rowFactory)).apply {
                adapter = this
                recyclerView?.setAdapter(this)
                recyclerView?.o()
            }
        }
    }

    override fun hideErrorView() {
        super.hideErrorView()
        recyclerView?.visibility = View.VISIBLE
    }

    override fun showErrorView(message: String?) {
        super.showErrorView(message)
        if (hostActivity != null) {
            // The visibility change is posted to the UI thread and skipped when there is no host
            // activity.
            hostActivity?.runOnUiThread { recyclerView?.visibility = View.GONE }
        }
    }
}
