package cashierbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import binding.ViewBinding
import com.evdavio.feature.cashier.R

/** Binding for the cashier's method list: its root and the container of the other methods. */
class CashierMethodListBinding(private val rootView: View, val otherMethodsContainer: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CashierMethodListBinding {
            val root = inflater.inflate(R.layout.cashier_method_list, parent, false)
            return CashierMethodListBinding(root, ViewCompat.requireViewById(root, R.id.otherMethodsContainer))
        }
    }
}
