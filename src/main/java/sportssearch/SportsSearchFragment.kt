package sportssearch

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** The sports search page; its query goes to [viewModel]. */
class SportsSearchFragment : Fragment() {
    val viewModel: SportsSearchViewModel by viewModels()
}
