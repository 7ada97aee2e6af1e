/*
 * Builds the dialog's view in onCreateView and wires it to shared state in onViewCreated.
 * Observation starts only after onCreateView has set binding, so the FAQ branch always finds a
 * bound card.
 */
package faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.compose.MultiActionFunction
import app.profitandloss.ProfitAndLossViewModel
import app.ui.binding3.CardListBinding
import binding.ViewBinding
import com.evdavio.bettingapp.R

/**
 * The net-deposit screen's FAQ dialog: the server's net deposit FAQs, question over answer, in its card's list
 * ([binding] is the card's CardListBinding), filled by the FAQ branch of [MultiActionFunction].
 */
class FaqHostFragment : DialogFragment() {
    /**
     * Set only in onCreateView, to a CardListBinding, hence the cast below; reading it earlier
     * throws.
     */
    lateinit var binding: ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the view itself; the cast fails unless
        // card_list's root is a CardView.
        val card = inflater.inflate(R.layout.card_list, container, false) as CardView
        // Each requireViewById throws if the layout lacks that id, so a missing view fails here
        // rather than later.
        binding = CardListBinding(
            card, card.requireViewById<AppCompatImageView>(R.id.icon), card.requireViewById<RecyclerView>(R.id.recycler_view),
            card.requireViewById<View>(R.id.divider), card.requireViewById<AppCompatTextView>(R.id.title_text),
        )
        return card
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as CardListBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Scoped to the activity, so the dialog reads the same net deposit state as the activity's
        // other fragments.
        val state = ViewModelProvider(requireActivity()).get(ProfitAndLossViewModel::class.java).netDepositState
        // viewLifecycleOwner stops delivery once the view is destroyed; a new MultiActionFunction
        // is made for each emission.
        state.faqs.observe(viewLifecycleOwner) { MultiActionFunction(this, 12)(it) }
    }
}
