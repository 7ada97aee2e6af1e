package com.evdavio.feature.velderio.ui.views.fragments.sports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdavio.feature.velderio.R

/**
 * A sports screen whose subclass names only its layout; a layout that holds the refresh spinner
 * (id velderio_refresh) gets it shown while the screen loads.
 */
abstract class VelderioFragment : Fragment() {
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(R.id.velderio_refresh)
    }

    override fun onDestroyView() {
        swipeRefreshLayout = null
        super.onDestroyView()
    }
}
