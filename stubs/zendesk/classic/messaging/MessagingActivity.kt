// Stand-in for Zendesk's classic messaging screen (the Zendesk SDK is not served): an empty activity.
package zendesk.classic.messaging

import androidx.appcompat.app.AppCompatActivity

class MessagingActivity : AppCompatActivity()
