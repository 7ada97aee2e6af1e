/*
 * Runs one of seven deferred UI actions chosen by an integer code, casting the stored target to
 * the type that code expects. The code and target are paired at construction and both are final,
 * so each instance performs one fixed action. A mismatched pair only fails, with a
 * ClassCastException, when run executes. Codes 0 to 5 are handled explicitly, and any other value
 * falls to the list-holder case.
 */
package app.velderio.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.CoroutineWorker;

import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment;

import adapters.ListAdapterHolder;

import databinding.RegistrationBinding;

import tasks.CancellableTask;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                // Code 0 refreshes the whole list through the fragment's adapter; while that
                // adapter is null, the refresh is skipped.
                RecyclerView.Adapter adapter = ((BaseListFragment) obj).adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                ((CancellableTask) obj).execute();
                return;
            case 2:
                RegistrationFragment.Companion companion = RegistrationFragment.Companion;
                ((RegistrationBinding) ((RegistrationFragment) obj).getBinding()).scrollView.smoothScrollTo(0, 0);
                return;
            case 3:
                ((androidx.media3.ui.b_2) obj).f(false);
                return;
            // Code 4 collapses any expanded action view on the toolbar.
            case 4:
                ((Toolbar) obj).collapseActionView();
                return;
            case 5:
                CoroutineWorker.a((CoroutineWorker) obj);
                return;
            // Any code outside 0 to 5, including negative ones, treats target as a
            // ListAdapterHolder and passes the holder to its own notifyChanged.
            default:
                ListAdapterHolder listAdapterHolder = (ListAdapterHolder) obj;
                listAdapterHolder.notifyChanged(listAdapterHolder);
                return;
        }
    }
}
