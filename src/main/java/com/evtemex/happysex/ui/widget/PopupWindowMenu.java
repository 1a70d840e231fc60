/*
 * Focusable popup menu that lists string labels in a RecyclerView and reports the chosen index
 * together with a caller-supplied item of type T. setData builds the list and measures the
 * content. showMenu then uses that measured size to open the menu from a touch point toward the
 * screen centre. While the menu shows, the anchor view is marked selected. Any dismissal (a tap
 * outside, an item click or dismissMenu) clears that mark through onDismiss.
 */
package com.evtemex.happysex.ui.widget;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.utils.Utils;

public class PopupWindowMenu<T> extends PopupWindow implements PopupWindow.OnDismissListener {
    private View anchor;
    private int width;
    private int height;

    @SuppressLint("InflateParams")
    public PopupWindowMenu(View anchor) {
        super(LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_window_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        this.anchor = anchor;

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(this);
    }

    public void setData(T item, @ArrayRes int dataRes, PopupWindowContextMenuCallback<T> callback) {
        String[] menuItems = anchor.getResources().getStringArray(dataRes);
        setData(item, menuItems, callback);
    }

    /**
     * Must run before showMenu, since width and height stay 0 until this measures the content. A
     * new adapter is created on every call, so earlier labels are replaced, not appended.
     */
    public void setData(T item, String[] menuItems, PopupWindowContextMenuCallback<T> callback) {
        // init data
        RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
        ItemAdapter<T> adapter = new ItemAdapter<>(callback, this, item);
        recyclerView.setAdapter(adapter);
        adapter.setLabels(menuItems);

        // Measured with no size limits, so width and height hold the menu's natural size, which
        // showMenu subtracts when flipping the menu.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = getContentView().getMeasuredWidth();
        height = getContentView().getMeasuredHeight();
    }

    public void showMenu(Point point) {
        showMenu(point.x, point.y);
    }

    /**
     * Splits the screen into quadrants around its centre and opens the menu toward the centre. On
     * a 1080×1920 screen, a touch at (900, 1500) is right and low, so the menu's top-left corner
     * goes to (900 − width, 1500 − height) and its bottom-right corner sits at the touch. Each
     * quadrant gets its own animation style.
     */
    public void showMenu(int x, int y) {
        Point point = Utils.getScreenSize(anchor.getContext());
        if (x <= point.x / 2) {
            if (y <= point.y / 2) {
                /*
                 * 1
                 * */
                setAnimationStyle(R.style.Context_Menu_Anim_1);
                showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
            } else {
                /*
                 * 4
                 * */
                setAnimationStyle(R.style.Context_Menu_Anim_4);
                showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y - height);
            }
        } else {
            if (y <= point.y / 2) {
                /*
                 * 2
                 * */
                setAnimationStyle(R.style.Context_Menu_Anim_2);
                showAtLocation(anchor, Gravity.START | Gravity.TOP, x - width, y);
            } else {
                /*
                 * 3
                 * */
                setAnimationStyle(R.style.Context_Menu_Anim_3);
                showAtLocation(anchor, Gravity.START | Gravity.TOP, x - width, y - height);
            }
        }

        // Cleared again in onDismiss.
        anchor.setSelected(true);
    }

    public void dismissMenu() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        anchor.setSelected(false);
    }

    public static class ItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
        private T item;
        private PopupWindowContextMenuCallback<T> callback;
        private PopupWindowMenu menu;
        private String[] labels;

        /**
         * Holds the popup so that a click can close it before calling back.
         */
        ItemAdapter(PopupWindowContextMenuCallback<T> callback, PopupWindowMenu menu, T item) {
            this.callback = callback;
            this.menu = menu;
            this.item = item;
        }

        /**
         * Reports the range as inserted from 0, which matches the fresh, empty adapter that
         * setData creates.
         */
        void setLabels(String[] labels) {
            this.labels = labels;
            notifyItemRangeInserted(0, this.labels.length);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_window_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.tv_label.setText(labels[position]);
            // The menu closes first. The callback then receives the item given to setData and the
            // clicked row's current adapter position.
            holder.itemView.setOnClickListener(v -> {
                menu.dismissMenu();
                if (null != callback) {
                    callback.onContextMenuItemSelected(item, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Empty until setLabels runs.
            return null == labels ? 0 : labels.length;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_label;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_label = itemView.findViewById(R.id.tv_label);
        }

    }

    public interface PopupWindowContextMenuCallback<T> {
        void onContextMenuItemSelected(T item, int position);
    }

}
