package faq

import androidx.fragment.app.Fragment
import binding.ViewBinding

/** The screen that lists the FAQ entries in its card's list ([binding] is the card's CardListBinding). */
class FaqHostFragment : Fragment() {
    lateinit var binding: ViewBinding
}
