/*
 * ListIterator over a TrackedCollection's delegate list, built on SimpleListIterator. Every
 * navigation call and set first runs checkForComodification. add also tells the owner when the
 * collection goes from empty to non-empty.
 */
package app.data2;

import java.util.List;
import java.util.ListIterator;

public final class ListIteratorImpl extends SimpleListIterator implements ListIterator {
    public final TrackedCollection owner;

    public ListIteratorImpl(TrackedCollection owner) {
        super(owner);
        this.owner = owner;
    }

    public ListIteratorImpl(TrackedCollection owner, int i) {
        // Requires the owner's delegate to be a List; otherwise this cast throws
        // ClassCastException. Index i is the starting position, as in List.listIterator.
        super(owner, ((List) owner.delegate).listIterator(i));
        this.owner = owner;
    }

    @Override
    public final void add(Object obj) {
        TrackedCollection ownerCollection = this.owner;
        // Emptiness is read before the add, so onFirstAdded fires only when the first element
        // arrives.
        boolean wasEmpty = ownerCollection.isEmpty();
        checkForComodification();
        ((ListIterator) this.iterator).add(obj);
        // Fails with NullPointerException if parentMap is null, before onFirstAdded can run.
        ownerCollection.parentMap.getClass();
        if (wasEmpty) {
            ownerCollection.onFirstAdded();
        }
    }

    @Override
    public final boolean hasPrevious() {
        checkForComodification();
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        checkForComodification();
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        checkForComodification();
        return ((ListIterator) this.iterator).previous();
    }

    @Override
    public final int previousIndex() {
        checkForComodification();
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        checkForComodification();
        ((ListIterator) this.iterator).set(obj);
    }
}
