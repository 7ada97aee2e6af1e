package searchresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import binding.ViewBinding
import searchbinding.SearchResultsBinding

/**
 * The casino search's results page. Thin for now: it shows the hint to try a search, which its host shows or hides as
 * the search goes.
 */
class SearchResultsFragment : Fragment() {

    private var currentBinding: SearchResultsBinding? = null

    /** The view's [SearchResultsBinding]; only while the view exists. */
    val binding: ViewBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SearchResultsBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
