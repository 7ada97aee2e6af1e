package com.evdavio.feature.jalvedor.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.items.BetsPlacedItem
import app.jalvedor.ui.JalvedorBetsPlacedViewHolder
import app.pelladex.ui.ActionClickListener
import com.evdavio.bettingapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The betslip's "bets placed" sheet: the [bets] the server took, one row each, and the done
 * button that closes it. Closing it tells [listener]; [viewModel] says whether the completed bet
 * is reported to analytics.
 */
class PlacedBetsFragment : BottomSheetDialogFragment() {

    /** Told when the sheet closes. */
    fun interface Listener {
        fun onClose()
    }

    var listener: Listener? = null

    lateinit var viewModel: PlacedBetsViewModel

    /** The placed bets, as the sheet lists them. */
    var bets: List<BetsPlacedItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.jalvedor_bets_placed_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.bets_placed_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<JalvedorBetsPlacedViewHolder>() {
                override fun getItemCount() = bets.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    JalvedorBetsPlacedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bets_placed, parent, false))

                override fun onBindViewHolder(holder: JalvedorBetsPlacedViewHolder, position: Int) {
                    holder.setItem(bets[position])
                    holder.onBindView(bets[position])
                }
            }
        }
        view.findViewById<View>(R.id.bets_placed_done)!!.setOnClickListener(ActionClickListener(this, 2))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onClose()
    }
}
