package modules

/** A binding's source as the landing page's factory holds it: [provider] yields what the binding needs. */
class Provider3(@JvmField val provider: Any)
