package login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.velderio.rows.ClickActionListener
import codebindings.CopyRowBinding
import com.evdavio.bettingapp.R

/**
 * The authenticator set-up step that shows the key to copy (its copy row's button puts the key on
 * the clipboard, ClickActionListener kind 2); the key comes in its arguments under [ARG_KEY].
 */
class ClipboardFragment : Fragment() {
    companion object {
        const val ARG_KEY = "key"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CopyRowBinding.inflate(inflater, container, false)
        binding.codeText.text = requireArguments().getString(ARG_KEY)
        binding.copyButton.setText(R.string.totp_copy_key)
        binding.copyButton.setOnClickListener(ClickActionListener(2, this, binding))
        return binding.root
    }
}
