package com.evdavio.feature.auth.ui.views.recyclerview.holder;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import events.TrustedDeviceAction;
import rows.BaseRow;

/** A trusted device's row: its remove button asks first, then tells {@code listener} (DispatchClickListener kind 2). */
public class TrustedDeviceViewHolder extends RecyclerView.ViewHolder {
    public final Listener listener;
    /** The id of the device the app runs on. */
    public final String currentDeviceId;
    private BaseRow item;

    public TrustedDeviceViewHolder(View view, Listener listener, String currentDeviceId) {
        super(view);
        this.listener = listener;
        this.currentDeviceId = currentDeviceId;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The row bound last; null before the first bind. */
    public BaseRow getItem() {
        return item;
    }

    public void bind(BaseRow row) {
        item = row;
    }

    public interface Listener {
        void onAction(TrustedDeviceAction action);
    }
}
