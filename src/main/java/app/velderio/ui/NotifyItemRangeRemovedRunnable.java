/*
 * Reports that count rows beginning at start were removed from the owner's adapter. The adapter is
 * read when run executes, and the call is skipped if it is null.
 */
package app.velderio.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyItemRangeRemovedRunnable implements Runnable {
    public final BaseListFragment owner;
    public final int start;
    public final int count;

    public NotifyItemRangeRemovedRunnable(
            final BaseListFragment owner,
            final int start,
            final int count
    ) {
        this.owner = owner;
        this.start = start;
        this.count = count;
    }

    @Override
    public final void run() {
        final RecyclerView.Adapter adapter = owner.adapter;
        if (adapter != null) {
            // With start 3 and count 2, rows 3 and 4 are dropped and the row formerly at index 5
            // becomes index 3.
            adapter.notifyItemRangeRemoved(start, count);
        }
    }
}
