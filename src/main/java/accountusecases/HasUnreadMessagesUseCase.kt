package accountusecases

/** Whether the signed-in customer has unread inbox messages. */
interface HasUnreadMessagesUseCase {
    suspend operator fun invoke(): Boolean
}
