/*
 * Shows the reality-check card and its allowed reminder frequencies as radio buttons, and saves
 * the picked one through RealityCheckPresenter. onAttach runs the injector, and only after that
 * may the lazy presenter, built from viewModelFactory, be first read. onViewCreated binds this
 * view to the presenter, wires the save button and asks the presenter to load. The presenter
 * answers through the RealityCheckView methods, and onDestroyView unbinds the view before it goes.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.obrevo.model.RealityCheckData
import app.presentation.states.ErrorKind
import app.ui.listeners.ClickActionListener
import app.ui.messages.CustomNotification
import com.evdavio.apiclient.data.models.account.byKeyCode
import com.evdavio.bettingapp.R
import com.evdavio.feature.obrevo.ui.presenters.RealityCheckPresenter
import com.evdavio.feature.obrevo.ui.presenters.RealityCheckView
import locator.ServiceLocator
import obrevo.di.RealityCheckComponent
import obrevo.factories.RealityCheckViewModelFactory

/** The reality check: how often the app reminds the customer how long they have been playing. */
class RealityCheckFragment : Fragment(R.layout.fragment_reality_check), RealityCheckView {

    lateinit var viewModelFactory: RealityCheckViewModelFactory
    lateinit var customNotification: CustomNotification

    /**
     * Created on first read and kept by the ViewModelProvider for this fragment, so it outlives a
     * rebuilt view; the first read must come after onAttach has set viewModelFactory.
     */
    val presenter by lazy { ViewModelProvider(this, viewModelFactory)[RealityCheckPresenter::class.java] }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.getComponent(RealityCheckComponent::class.java).injectRealityCheck(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.view = this
        view.requireViewById<Button>(R.id.reality_check_save).setOnClickListener(ClickActionListener(this, 7))
        presenter.load()
    }

    override fun onDestroyView() {
        presenter.view = null
        super.onDestroyView()
    }

    override fun showData(data: RealityCheckData) {
        val root = requireView()
        root.requireViewById<TextView>(R.id.reality_check_title).text = data.card.title
        root.requireViewById<TextView>(R.id.reality_check_description).text = data.card.longDescription ?: data.card.description
        root.requireViewById<Button>(R.id.reality_check_save).text = data.translations.byKeyCode("REALITY_CHECK_CASINO.button")
        val group = root.requireViewById<RadioGroup>(R.id.reality_check_frequencies)
        // The listener is detached while the buttons are rebuilt and the saved choice is checked
        // again, so neither step is reported back as a new pick.
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        data.frequencies.data.allowed.forEach { frequency ->
            group.addView(RadioButton(requireContext()).apply { id = frequency.id; text = frequency.text })
        }
        // Each button's view id is its frequency's id, so restoring the selection means checking
        // that id; a new pick passes the checked view id on as a string.
        presenter.selectedFrequency?.let { group.check(it.id) }
        group.setOnCheckedChangeListener { _, checkedId -> presenter.onFrequencySelected(checkedId.toString()) }
    }

    override fun showError(message: String?) {
        requireView().requireViewById<TextView>(R.id.reality_check_message).text = message
    }

    override fun showError(kind: ErrorKind) {
        // Only NONE has an effect here, and it clears the message line; every other kind leaves
        // the view as it is.
        if (kind == ErrorKind.NONE) showError(null as String?)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        requireView().requireViewById<Button>(R.id.reality_check_save).isEnabled = enabled
    }

    override fun showSaved() {
        // A missing translation gives an empty toast text instead of null.
        customNotification.showShortToast(presenter.data.translations.byKeyCode("REALITY_CHECK_CASINO.success").orEmpty())
    }

    companion object {
        fun newInstance() = RealityCheckFragment()
    }
}
