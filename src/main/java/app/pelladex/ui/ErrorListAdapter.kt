/*
 * Shows a fixed list of error strings in a RecyclerView, one row per string. Each row's root view
 * receives the string's text. The count comes from the list's size, so an empty list shows no
 * rows.
 */
package app.pelladex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ErrorItemBinding

class ErrorListAdapter(val errors: List<String>) : RecyclerView.Adapter<ErrorListAdapter.ErrorViewHolder>() {

    class ErrorViewHolder(val binding: ErrorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorViewHolder {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
         */
        val binding = ErrorItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ErrorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
        with(holder) {
            binding.root.text = errors[position]
        }
    }

    override fun getItemCount(): Int {
        return errors.size
    }
}
