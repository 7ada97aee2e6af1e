package app.chat

import com.evdavio.core.accountmanager.AccountManagerProxy

/** Decides whether the signed-in account may open the live chat, from [accountManagerProxy]. */
class LiveChatRestrictionUseCase(val accountManagerProxy: AccountManagerProxy)
