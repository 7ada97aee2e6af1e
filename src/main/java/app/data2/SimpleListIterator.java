/*
 * Iterator over a TrackedCollection's delegate that detects when the owner swaps in a different
 * delegate. It remembers the delegate seen at construction. hasNext and next refresh the owner and
 * compare references before each step, and remove notifies the owner afterwards.
 */
package app.data2;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class SimpleListIterator implements Iterator {
    public final Collection collection;
    public final Iterator iterator;
    public final TrackedCollection owner;

    public SimpleListIterator(TrackedCollection owner) {
        this.owner = owner;
        this.collection = owner.delegate;
        // A List delegate gets a ListIterator, which ListIteratorImpl's one-argument constructor
        // relies on when it casts the iterator for its extra methods.
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public SimpleListIterator(TrackedCollection owner, ListIterator listIterator) {
        this.owner = owner;
        this.collection = owner.delegate;
        this.iterator = listIterator;
    }

    public final void checkForComodification() {
        TrackedCollection ownerCollection = this.owner;
        ownerCollection.refresh();
        // The comparison is by reference: a different delegate object after refresh throws
        // ConcurrentModificationException, even if its contents match.
        if (ownerCollection.delegate != this.collection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        this.iterator.remove();
        // Throws NullPointerException when ownerMap is null, before onRemoved is reached.
        this.owner.ownerMap.getClass();
        this.owner.onRemoved();
    }
}
