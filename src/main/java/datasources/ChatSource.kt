package datasources

/** Where the customer chat's data comes from, as the chat factory's provider hands it on; nothing reads from it yet. */
class ChatSource
