package app.errors

import android.content.res.Resources

/** Maps errors to the app's texts from [resources], as the app's DI builds it; no file calls a member of it yet. */
class ErrorMapper(val resources: Resources)
