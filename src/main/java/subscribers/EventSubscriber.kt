package subscribers

/** What a view's events stream is subscribed with: [onResult] takes each event, [onError] the stream's error. */
class EventSubscriber(val onResult: (Any?) -> Any?, val onError: (Any?) -> Any?)
