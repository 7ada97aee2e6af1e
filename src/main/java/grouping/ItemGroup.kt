package grouping

/** A group of entries, in their order. */
class ItemGroup(val entries: List<GroupEntry>)
