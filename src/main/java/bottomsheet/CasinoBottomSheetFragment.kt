package bottomsheet

import app.searchbinding.ItemCasinoSearchBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The casino's bottom sheet with the search's filter chips ([binding]'s chip group). */
class CasinoBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: ItemCasinoSearchBinding
}
