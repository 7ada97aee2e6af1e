// Stand-in for the Intercom SDK's messenger event type (io.intercom.android.sdk), which no registry serves at a
// version that fits: an event the messenger hands its views, by name.
package io.intercom.android.sdk.m5.data

open class IntercomEvent(val name: String)
