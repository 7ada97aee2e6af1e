package updatedialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.pelladex.ui.SecondaryClickListener
import app.ui.callbacks2.ViewClickListener
import com.evdavio.bettingapp.R
import di.content.AppUpdateManager
import locator.ServiceLocator
import splashdi.SplashComponent

/**
 * The dialog that offers the newer build the handshake found (ARG_* arguments). The action starts
 * the update; a user may put off an update that is not mandatory ("remind me later").
 */
class AppUpdateFragment : DialogFragment() {

    /** What the host screen does on the user's answer. */
    interface AppUpdateListener {
        fun onUpdateDeferred()
        fun onUpdateDenied()
        fun startUpdateDownload()
    }

    lateinit var appUpdateManager: AppUpdateManager

    lateinit var listener: AppUpdateListener

    lateinit var loadingView: View

    var actionView: View? = null

    /** The action runs once per dialog. */
    var dialogShown = false

    var isActionEnabled = true
        set(value) {
            field = value
            actionView?.isEnabled = value
        }

    val isMandatory: Boolean
        get() = arguments?.getBoolean("ARG_MANDATORY_UPDATE") ?: false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as AppUpdateListener
        ServiceLocator.get(SplashComponent::class.java).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_app_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        ViewCompat.requireViewById<TextView>(view, R.id.app_update_title).text = args.getString("ARG_TITLE")
        ViewCompat.requireViewById<TextView>(view, R.id.app_update_message).text = args.getString("ARG_ADDITIONAL_MESSAGE")
        loadingView = ViewCompat.requireViewById(view, R.id.app_update_loading)
        val action = ViewCompat.requireViewById<TextView>(view, R.id.app_update_action)
        args.getString("ARG_BUTTON_LABEL")?.let { action.text = it }
        action.isEnabled = isActionEnabled
        actionView = action
        action.setOnClickListener { onActionClicked(it) }
        val remindLater = ViewCompat.requireViewById<View>(view, R.id.app_update_remind_later)
        remindLater.visibility = if (isMandatory) View.GONE else View.VISIBLE
        remindLater.setOnClickListener(ViewClickListener(this, 8))
    }

    /** A build this device can't run is refused; else the update starts, once ([SecondaryClickListener]). */
    private fun onActionClicked(view: View) {
        if (!requireArguments().getBoolean("APP_COMPATIBLE_WITH_DEVICE_SDK", true)) {
            listener.onUpdateDenied()
            return
        }
        SecondaryClickListener(this, 10).onClick(view)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ViewClickListener(this, 8).onClick(null)
    }
}
