/*
 * Shows a full-width list of menu rows, each a label with an optional icon, anchored to the bottom
 * of the screen. Callers fill it with setData, which attaches a fresh ItemAdapter to the layout's
 * RecyclerView. They then open it with show or show(requestCode), and the dialog stores that code.
 * Tapping a row dismisses the dialog and passes the stored code and the row's position to the
 * OnBottomMenuListener, so one listener can tell several menus apart. Plain show resets the code
 * to -1.
 */
package com.evtemex.happysex.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.utils.UIHelper;

/**
 * 底部菜单对话框
 */
public class BottomMenuDialog extends AppCompatDialog {

    /**
     * Code handed back with each selection; -1 means show() was called without one. It is
     * rewritten on every show, so a tap reports the code of the latest opening.
     */
    private int requestCode = -1;

    public BottomMenuDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_BottomDialogMenuTheme);
        // Inflated with a null root, so the root's layout_ attributes are dropped; layout params
        // exist only once setContentView has added the view, which is why the width is set
        // afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_menu_view, null);
        setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Makes the menu span the full screen width reported by UIHelper.
        layoutParams.width = UIHelper.INSTANCE.getScreenWidth(context);
        view.setLayoutParams(layoutParams);

        Window window = getWindow();
        if (window != null) {
            // Bottom gravity plus the theme's window animation style make the menu appear from the
            // lower edge.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AppTheme_BottomDialogMenuAnim);
        }

        setCanceledOnTouchOutside(true);
    }

    /**
     * Resolves labels from a string-array resource and delegates to the array overload; a non-null
     * iconArray is indexed by row position, so it needs at least as many entries as there are
     * labels.
     */
    public void setData(@Nullable int[] iconArray, @ArrayRes int labelsArrayResId, OnBottomMenuListener listener) {
        String[] labelArray = getContext().getResources().getStringArray(labelsArrayResId);
        setData(iconArray, labelArray, listener);
    }

    /**
     * Attaches a new adapter on each call, so calling again replaces both the items and the
     * listener; if the layout has no view with this id, nothing is set up.
     */
    public void setData(@Nullable int[] iconArray, @Nullable String[] labelArray, OnBottomMenuListener listener) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            ItemAdapter adapter = new ItemAdapter(this, listener);
            recyclerView.setAdapter(adapter);

            adapter.setItems(iconArray, labelArray);
        }
    }

    /**
     * Read by the row click handler at tap time, so it reflects the show call that opened the
     * dialog.
     */
    private int getRequestCode() {
        return requestCode;
    }

    @Override
    public void show() {
        // Clears any code left by an earlier show(int), so a plain show reports -1.
        requestCode = -1;
        super.show();
    }

    public void show(int requestCode) {
        this.requestCode = requestCode;
        super.show();
    }

    /**
     * Binds one row per label and keeps the dialog so a click can dismiss it and read its request
     * code.
     */
    public static class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        private BottomMenuDialog menu;
        private OnBottomMenuListener mListener;

        @Nullable
        private int[] iconArray;
        @Nullable
        private String[] labelArray;

        public ItemAdapter(BottomMenuDialog menu, OnBottomMenuListener listener) {
            this.menu = menu;
            this.mListener = listener;
        }

        public void setItems(@Nullable int[] iconArray, @Nullable String[] labelArray) {
            this.iconArray = iconArray;
            this.labelArray = labelArray;
            // Announces every row as inserted from position 0, which matches an empty adapter
            // because setData always builds a new one.
            notifyItemRangeInserted(0, labelArray.length);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bottom_menu_view_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            holder.tv_name.setText(labelArray[position]);

            if (iconArray != null) {
                holder.iv_icon.setImageResource(iconArray[position]);
            }

            // The menu is dismissed before the listener runs; the position is read through
            // getAdapterPosition at click time because a recycled holder may have been rebound to
            // another row.
            holder.itemView.setOnClickListener(v -> {
                menu.dismiss();

                if (mListener != null) {
                    mListener.onBottomMenuItemSelected(menu.getRequestCode(), holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows while no labels are set, so the list is empty until setItems runs.
            return labelArray == null ? 0 : labelArray.length;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.iv_label);
        }
    }

    /**
     * Receives the code given to show(int), or -1, plus the zero-based row index, which is also
     * the index into the label and icon arrays.
     */
    public interface OnBottomMenuListener {
        /**
         * item 选中事件回调
         *
         * @param requestId 请求ID
         * @param itemIndex item index
         */
        void onBottomMenuItemSelected(int requestId, int itemIndex);
    }
}
