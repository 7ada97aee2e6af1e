package app.search.chips

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.casino.lobby.UiActionHandler
import com.evdavio.bettingapp.databinding.SearchChipsBinding
import com.evdavio.commons.presentation.views.activities.BindingFragment

/**
 * The recent search terms as chips, redrawn by UiActionHandler kind 8 on each change: a tap hands
 * the term to [onTermSelected], a chip's close icon removes the term.
 */
class SearchChipsFragment : BindingFragment<SearchChipsBinding>(SearchChipsBinding::inflate) {

    val terms = MutableLiveData<List<String>>(emptyList())

    var onTermSelected: (String) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        terms.observe(viewLifecycleOwner) { UiActionHandler(this, 8).invoke(it) }
    }

    fun removeTerm(term: String) {
        terms.value = terms.value.orEmpty() - term
    }
}
