/*
 * Base for fragments that list server-loaded rows in a vertical RecyclerView, with a loading
 * indicator and an error panel whose retry button requests the data again. Subclasses supply
 * injection, the row factory and the request. Injection runs in onAttach, so the bus exists before
 * onStart registers on it. bindViews must receive the inflated root before any view method runs,
 * because it assigns every lateinit view. The ListScreenView calls queue their view work onto the
 * UI thread.
 */
package app.velderio.ui

import adapters.RowsAdapter
import factories.RowFactoryHolder
import rows.BaseRow
import app.fragment.BaseFragment
import com.evdavio.commons.presentation.views.recyclerview.factories.CommonRowFactory
import com.evdavio.components.tabs.MainTabsView
import com.evdavio.core.bus.Bus
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import org.greenrobot.eventbus.EventBusException
import viewutils.hide
import viewutils.show

abstract class BaseListFragment : BaseFragment(), ListScreenView {

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var errorView: ScrollView
    lateinit var errorText: TextView

    /**
     * Kept on the fragment, not the view, so onViewCreated can reattach it after the view is
     * recreated.
     */
    var adapter: RowsAdapter? = null
    @Inject lateinit var bus: Bus

    abstract fun injectDependencies()
    abstract fun createRowFactory(): CommonRowFactory
    abstract fun requestDataFromServer()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This branch runs only when an adapter already exists, and recyclerView must then already
        // be assigned by bindViews, or the lateinit access throws.
        if (adapter != null) {
            recyclerView.adapter = adapter
        }
    }

    fun bindViews(viewRoot: View){
        swipeRefreshLayout = viewRoot.findViewById(R.id.fragment_base_list_refresh) as SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorSwipeRefreshLoadingIndicator)
        // Turns off the swipe gesture, so the user cannot pull to refresh.
        swipeRefreshLayout.isEnabled = false;
        setupRecyclerView(viewRoot)
        errorView = viewRoot.findViewById(R.id.error_view) as ScrollView
        errorText = viewRoot.findViewById(R.id.tv_message) as TextView
        (viewRoot.findViewById<TextView>(R.id.tv_retry) as TextView).setOnClickListener({ v -> requestDataFromServer()} )

        // Keep the main tabs hidden on this screen
        activity?.findViewById<MainTabsView>(R.id.main_tab_view)?.hide()
    }

    open fun setupRecyclerView(view: View) {
        // The cast below fails unless the item animator is a SimpleItemAnimator; disabling change
        // animations avoids the cross-fade when an item updates.
        recyclerView = view.findViewById(R.id.fragment_base_list_recycler_view) as RecyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val layoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        // 1 is the vertical orientation constant.
        layoutManager.orientation = 1
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setHasFixedSize(false)
    }

    override fun onStart() {
        super.onStart()
        bus.let {
            // An EventBusException from registering is swallowed, so the fragment keeps running
            // without bus events instead of crashing.
            try {
                it.register(this)
            } catch (ignored: EventBusException) { }
        }
        // Keep the main tabs hidden on this screen
        activity?.findViewById<MainTabsView>(R.id.main_tab_view)?.hide()
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    override fun updateAdapter(renderables: List<BaseRow>) {
        // The first call builds the adapter from these rows and attaches it. Later calls do not
        // pass the new list on and only call notifyDataSetChanged.
        if (adapter == null) {
            adapter = RowsAdapter(renderables, RowFactoryHolder(createRowFactory()))
            recyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    final override fun showLoading() {
        // View.post runs the runnable on the UI thread, so this can be called from any thread.
        swipeRefreshLayout.post(SwitchCallRunnable(this, 0))
    }

    final override fun hideLoading() {
        swipeRefreshLayout.post(SwitchRunnable(this, 0))
    }

    final override fun showErrorView(errorMessage: String) {
        // When the fragment is detached, activity is null and nothing is shown.
        activity?.runOnUiThread(UiRunnable(this, errorMessage))
    }

    final override fun showGenericError() {
        val message = this.getString(R.string.generic_velderio_error)

        showErrorView(message)
    }

    final override fun hideErrorView() {
        // Unlike the other methods, this touches views directly, so it must be called on the UI
        // thread.
        recyclerView.show()
        errorView.hide()
    }

    final override fun notifyItemChanged(position: Int) {
        activity?.runOnUiThread(NotifyItemChangedRunnable(this, position))
    }

    final override fun notifyItemInserted(index: Int) {
        activity?.runOnUiThread(NotifyItemRangeChangedRunnable(this, index))
    }

    final override fun notifyItemRemoved(position: Int) {
        activity?.runOnUiThread(NotifyItemChangedIfIdleRunnable(this, position))
    }

    final override fun scrollToTop() {
        activity?.runOnUiThread { recyclerView.scrollToPosition(0) }
    }

    final override fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        activity?.runOnUiThread(NotifyItemRangeInsertedRunnable(this, positionStart, itemCount))
    }

    final override fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        activity?.runOnUiThread(NotifyItemRangeRemovedRunnable(this, positionStart, itemCount))
    }
}
