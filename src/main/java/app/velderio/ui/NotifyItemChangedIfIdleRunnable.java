/*
 * Refreshes one list row only when the fragment's RecyclerView has an item animator and that
 * animator is not running. This keeps a row update from cutting into an animation in progress.
 */
package app.velderio.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyItemChangedIfIdleRunnable implements Runnable {
    public final BaseListFragment owner;
    public final int position;

    public NotifyItemChangedIfIdleRunnable(
            final BaseListFragment owner,
            final int position
    ) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        final RecyclerView.ItemAnimator animator = owner.getRecyclerView().getItemAnimator();
        // With no animator at all, the row is not refreshed either, because the null check fails
        // the whole condition.
        if (animator != null && !animator.isRunning()) {
            final RecyclerView.Adapter adapter = owner.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
