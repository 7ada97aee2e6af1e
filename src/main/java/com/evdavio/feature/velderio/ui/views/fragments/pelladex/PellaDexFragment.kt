package com.evdavio.feature.velderio.ui.views.fragments.pelladex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.databinding.PellaDexBinding
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter

/**
 * The bet builder screen: the list of the bet's legs over the options, driven by [presenter].
 * The legs list wraps its legs up to [maxLegs]; with more it keeps the height of [legSpacing].
 */
class PellaDexFragment : Fragment() {

    /** The bet builder's presenter, handed in by the screen's injector before the view is made. */
    lateinit var presenter: PellaDexPresenter

    private var currentBinding: PellaDexBinding? = null

    /** The view's binding; only while the view exists. */
    val binding: PellaDexBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    /** How many legs the legs list shows before it stops growing. */
    val maxLegs: Lazy<Int> = lazy { resources.getInteger(R.integer.pelladex_max_visible_legs) }

    /** The legs list's height once it holds [maxLegs] legs or more. */
    val legSpacing: Lazy<Float> = lazy { resources.getDimension(R.dimen.pelladex_legs_max_height) }

    /** The legs that hold an option, in leg order. */
    val selectedLegs: List<SelectionDomainModel>
        get() = presenter.legSelections.toSortedMap().values.toList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PellaDexBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    /** Brings leg [index] into the legs list. */
    fun scrollLegsTo(index: Int) {
        binding.pellaDexLegsRecyclerview.scrollToPosition(index)
    }
}
