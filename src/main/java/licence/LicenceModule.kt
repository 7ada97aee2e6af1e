package licence

/** The licence module of the app's components; [kind] tells which component builds it. */
class LicenceModule(@JvmField val kind: Int)
