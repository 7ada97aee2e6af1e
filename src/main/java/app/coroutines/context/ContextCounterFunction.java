/*
 * Acts as a fold step over coroutine context elements, with mode fixed at construction. Mode 0
 * ignores the accumulator and returns the second argument, which must be an Integer, plus one. Any
 * other mode tallies ThreadContextElement entries and hands back the accumulator unchanged for
 * every other element.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

public final class ContextCounterFunction implements Function2
{
    public final int mode;

    public ContextCounterFunction(int i)
    {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object acc, Object elem)
    {
        switch (mode) {
            case 0:
                int value = ((Integer) elem).intValue() + 1;
                return value;
            default:
                // Counts context elements; a count of zero yields the element itself.
                CoroutineContext.Element element = (CoroutineContext.Element) elem;
                if (element instanceof ThreadContextElement) {
                    Integer index = acc instanceof Integer ? (Integer) acc : null;
                    // A non-Integer accumulator counts as 1. So acc 0 yields the element, acc 2
                    // yields 3, and a null or element accumulator yields 2.
                    int current = index != null ? index.intValue() : 1;
                    acc = current == 0 ? element : Integer.valueOf(current + 1);
                }
                return acc;
        }
    }
}
