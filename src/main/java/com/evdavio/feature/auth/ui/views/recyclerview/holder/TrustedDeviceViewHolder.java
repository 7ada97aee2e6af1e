package com.evdavio.feature.auth.ui.views.recyclerview.holder;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.listeners4.DispatchClickListener;
import events.TrustedDeviceAction;
import rows.BaseRow;

/** A trusted device's row: a tap on it asks whether to remove the device, then tells {@code listener}. */
public class TrustedDeviceViewHolder extends RecyclerView.ViewHolder {
    public final Listener listener;
    /** The id of the device the app runs on. */
    public final String currentDeviceId;
    private BaseRow item;

    public TrustedDeviceViewHolder(View view, Listener listener, String currentDeviceId) {
        super(view);
        this.listener = listener;
        this.currentDeviceId = currentDeviceId;
        view.setOnClickListener(new DispatchClickListener(this, 2));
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
