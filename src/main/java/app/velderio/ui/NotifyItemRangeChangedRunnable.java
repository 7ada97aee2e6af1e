/*
 * Marks a range of rows in the owner's adapter as changed, reading the adapter when run executes
 * and skipping the call if it is null.
 */
package app.velderio.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyItemRangeChangedRunnable implements Runnable {
    public final BaseListFragment owner;
    public final int position;

    public NotifyItemRangeChangedRunnable(
            final BaseListFragment owner,
            final int position
    ) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        final RecyclerView.Adapter adapter = owner.adapter;
        if (adapter != null) {
            // The range starts at index 1 and uses position as its count, so position 4 refreshes
            // rows 1 to 4 and leaves row 0 untouched.
            adapter.notifyItemRangeChanged(1, position);
        }
    }
}
