/*
 * Tells the owning fragment's adapter that the row at position changed, and does nothing while the
 * adapter is null. Unlike the idle variant, it ignores any running animation.
 */
package app.velderio.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyItemChangedRunnable implements Runnable {
    public final BaseListFragment owner;
    public final int position;

    public NotifyItemChangedRunnable(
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
            adapter.notifyItemChanged(position);
        }
    }
}
