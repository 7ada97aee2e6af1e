package appentry

/** The App screens' view models as the app component builds them. */
interface AppEntryPoint
