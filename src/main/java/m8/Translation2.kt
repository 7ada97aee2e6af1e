package m8

/** The account screens' translation entity (key, text, link slug), under the name the KYC mapper uses. */
typealias Translation2 = accountmodel.TranslationEntity
