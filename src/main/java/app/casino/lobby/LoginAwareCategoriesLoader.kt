package app.casino.lobby

import app.casino.repository.CasinoLocalRepository

import com.evdavio.core.accountmanager.AccountManagerProxy

import kotlin.jvm.functions.Function0

class LoginAwareCategoriesLoader(
    val localRepository: CasinoLocalRepository,
    val accountManager: AccountManagerProxy,
) : Function0<Any> {

    /**
     * Locked users get the fixed io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE value, and categories are not loaded for them.
     */
    override fun invoke(): Any {
        if (!accountManager.currentState().loginMisuseState.isUserLocked()) {
            return localRepository.loadCategories()
        }

        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
