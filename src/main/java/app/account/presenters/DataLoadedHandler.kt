/*
 * Adapts a function reference to SelfExclusionPresenter.setData. It casts the argument to
 * SelfExclusionPageData, stores it in the presenter and returns Unit.
 */
package app.account.presenters

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

import pagedata.SelfExclusionPageData

class DataLoadedHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as SelfExclusionPresenter).setData(p1 as SelfExclusionPageData)
        return Unit
    }
}
