package app.analytics.stream

/** What started the tracked stream (the tracker's source). */
interface StreamAction
