/*
 * Shows one customer inbox message passed in through the fragment arguments and reports it as read
 * as soon as its view is created. The component is injected in onAttach and views are bound in
 * bindViews. onCreateView then fills the date, subject, preview and action texts and assigns
 * per-message transition names. After measurement, a global layout listener decides whether the
 * action button scrolls with the content or sits in a fixed area below it; the listener is removed
 * in onStop. The message is also written to the saved state under the key used to read the
 * arguments.
 */
package pelladex.callbacks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.events2.EventHandler
import app.ui.click.MessageClickListener
import presenters.CustomerInboxPresenter
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageChangingStatus
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemStatus
import com.evdavio.feature.inbox.ui.di.components.CustomerInboxComponent
import javax.inject.Inject
import locator.ServiceLocator
import viewutils.hide
import viewutils.show
import base.BaseFragment
import formatting.DateTimeFormatters
import usecases.CustomerInboxLegacyPresenter
import pelladex.callbacks.BundleUtils.getInboxMessageModel

class CustomerInboxMessageFragment : BaseFragment<EventHandler>(), ViewTreeObserver.OnGlobalLayoutListener {
    lateinit var scroll: ScrollView
    lateinit var customerInboxMessageActionScrollButton: Button
    lateinit var customerInboxMessageActionButton: Button
    lateinit var fixedButtonArea: RelativeLayout
    lateinit var scrollContent: RelativeLayout

    /**
     * Null when the arguments are missing or hold another type; later uses either guard it or pass
     * it on as nullable.
     */
    var message: CustomerInboxMessageItemModel? = null

    @Inject
    lateinit var presenter: CustomerInboxPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here sets presenter before onCreateView uses it.
        ServiceLocator.get<CustomerInboxComponent>(CustomerInboxComponent::class.java).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_customer_inbox_message, container, false)
        // Must run before the message block below, which writes to the lateinit buttons.
        bindViews()

        arguments?.apply {
            // API 33 and later go through the typed helper; older versions read the key with the
            // untyped getParcelable.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getInboxMessageModel(this)
            } else {
                getParcelable("CustomerInboxMessageBundle")
            }
            // The safe cast leaves message null instead of throwing when the stored object has
            // another type.
            message = parcelable as? CustomerInboxMessageItemModel
        }

        message?.run {
            // The !! turns a view id missing from the layout into an immediate
            // NullPointerException.
            val dateTextView = rootView.findViewById<TextView>(R.id.text_view_date)!!
            val subjectTextView = rootView.findViewById<TextView>(R.id.text_view_subject)!!
            val messagePreviewTextView = rootView.findViewById<TextView>(R.id.text_view_message_preview)!!

            deliveryDate?.run {
                // A null formatter result leaves the date view's text as inflated.
                DateTimeFormatters.MESSAGE_DATE.format(this)?.let {
                    dateTextView.text = it
                }
            }

            subject?.run {
                subjectTextView.text = this
            }

            messageContent?.run {
                messagePreviewTextView.text = this
            }

            val action = actionResponse

            // With no action response, both buttons get null text, which displays as empty.
            customerInboxMessageActionScrollButton.text = action?.name
            customerInboxMessageActionButton.text = action?.name

            // Appending the message id keeps transition names distinct per message: id 42 gives
            // cardView42, rl42, date42 and so on.
            rootView.findViewById<View>(R.id.card_view)!!.transitionName = "cardView" + this.id
            rootView.findViewById<RelativeLayout>(R.id.rl)!!.transitionName = "rl" + this.id
            dateTextView.transitionName = "date" + this.id
            subjectTextView.transitionName = "subject" + this.id
            messagePreviewTextView.transitionName = "preview" + this.id
            customerInboxMessageActionScrollButton.transitionName = "button" + this.id
        }

        customerInboxMessageActionButton.setOnClickListener(MessageClickListener(1, message, this))
        customerInboxMessageActionScrollButton.setOnClickListener(ClickListener(0, message, this))
        // The listener fires after each layout pass until onStop removes it.
        scroll.viewTreeObserver.addOnGlobalLayoutListener(this)

        // Opening the message marks it as read
        message?.run {
            val eventRequest: CustomerInboxPresenter.Request = CustomerInboxPresenter.Request()
            val request: CustomerInboxLegacyPresenter.StatusRequest = CustomerInboxLegacyPresenter.StatusRequest(
                CustomerInboxMessageChangingStatus(
                    CustomerInboxMessageItemStatus.READ,
                    listOf(this.id)
                )
            )
            // Runs on every onCreateView, so a recreated view sends the READ status again.
            presenter.interactor.execute(eventRequest, request)
        }
        return rootView
    }

    /**
     * Nothing is fetched; all content comes from the arguments.
     */
    override fun requestDataFromServer() = Unit

    override fun bindViews() {
        super.bindViews()
        scroll = rootView.findViewById<ScrollView>(R.id.card_details_scroll_view)!!
        fixedButtonArea = rootView.findViewById<RelativeLayout>(R.id.rl_button)!!
        scrollContent = rootView.findViewById<RelativeLayout>(R.id.rl)!!
        customerInboxMessageActionButton = rootView.findViewById<Button>(R.id.action_button)!!
        customerInboxMessageActionScrollButton = rootView.findViewById<Button>(R.id.action_scroll_button)!!
    }

    override fun onGlobalLayout() {
        // When the content is taller than the scroll view, the action button is pinned below it
        if (scroll.measuredHeight - scroll.getChildAt(0).height < 0) {
            fixedButtonArea.show()
            customerInboxMessageActionScrollButton.hide()
            // Bottom padding equal to the fixed area's height keeps the end of the content from
            // being hidden behind it.
            scrollContent.setPadding(0, 0, 0, fixedButtonArea.height)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("CustomerInboxMessageBundle", message)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onCreateView.
        scroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(null)
    }
}
