package chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The support chat's view model: [loadMessages] turns true once the chat's subscription is made, to load the messages. */
class SupportChatViewModel : ViewModel() {
    val loadMessages = MutableLiveData<Boolean>()
}
