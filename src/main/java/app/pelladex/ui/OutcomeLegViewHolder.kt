/*
 * Holds the outcome-leg row binding so its views are looked up once.
 */
package app.pelladex.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.OutcomeLegBinding

class OutcomeLegViewHolder(val binding: OutcomeLegBinding) :
    RecyclerView.ViewHolder(binding.root)
