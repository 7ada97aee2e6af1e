package playback

import androidx.media3.common.util.ListenerSet

/** media3's ListenerSet under the name the merged listener callbacks use. */
interface ListenerGroup {
    /** One event sent to one listener: media3's ListenerSet.Event. */
    interface ConfigCallback<T> : ListenerSet.Event<T>
}
