/*
 * Returns the element at index after passing it through nullMapper.
 */
package signup.addressfinder

 class ListItemLookup(val nullMapper: NullMapper
                                , private val list: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) = list[index].let (nullMapper)
}
