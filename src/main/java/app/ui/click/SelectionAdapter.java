package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import accountmenu.MyAccountSelection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The My Account menu's rows: a row's click hands its selection to onItemClick (ClickHandler kind 0). */
public final class SelectionAdapter {
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final Function1<MyAccountSelection, Unit> onItemClick;

        public ItemViewHolder(View itemView, Function1<MyAccountSelection, Unit> onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
        }
    }
}
