package datarepositories

import datasources.ChatSource

/** The customer chat's repository over its [source]; nothing reads from it yet. */
class ChatRepository(val source: ChatSource)
