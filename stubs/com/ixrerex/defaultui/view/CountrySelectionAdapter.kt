// Stand-in for the identity-verification SDK's country list (com.ixrerex.defaultui), which no registry serves.
// A row's click (b, the name the app's click handler calls) hands the clicked row's position to the list's callback.
package com.ixrerex.defaultui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountrySelectionAdapter {
    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmStatic
            fun b(onCountryClick: Function1<Int, *>, holder: CountryViewHolder, view: View) {
                onCountryClick.invoke(holder.bindingAdapterPosition)
            }
        }
    }
}
