// Stand-in for the Intercom SDK's messenger config (see overlay/OverlayPresenter), which no registry serves at a
// version that fits; the app only hands it on.
package io.intercom.android.sdk.identity

class AppConfig
