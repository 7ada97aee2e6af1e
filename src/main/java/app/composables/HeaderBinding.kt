package app.composables

/** The security settings' two-factor header: [twoFactorEnabled] decides whether a tap opens its settings or the opt-in. */
class HeaderBinding(@JvmField val twoFactorEnabled: Boolean)
