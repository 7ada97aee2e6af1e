package grouping

/** One entry of an [ItemGroup]: the value it holds. */
class GroupEntry(val value: Any?)
