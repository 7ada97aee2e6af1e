/*
 * Runs each given action at once on the calling thread.
 */
package com.evdavio.commons.presentation.di.modules

import app.providers2.MiscLambda
import app.callbacks.ResultCallback

class ActionInvoker : ResultCallback<MiscLambda> {
    override fun run(action: MiscLambda) {
        action.invoke()
    }
}
