package screens

import androidx.fragment.app.Fragment

/** A form screen; its [viewModel] holds the form's values and the bus its events go to. */
class FormFragment : Fragment() {
    lateinit var viewModel: FormViewModel
}
