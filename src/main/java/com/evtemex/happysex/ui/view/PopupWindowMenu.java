/*
 * Popup menu shown at the top-right of the window, just below the action bar. createMenu inflates
 * a layout into a wrap-content, focusable popup with a transparent background, outside-touch
 * dismissal and a custom animation. setMenuItemEvent wires an item id so that tapping it closes
 * the menu and then calls the listener. showMenu works out the vertical offset from the status bar
 * and action bar heights, and shows nothing when the activity has no support action bar.
 */
package com.evtemex.happysex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.evtemex.happysex.R;

public class PopupWindowMenu extends PopupWindow {

    private static final String tag = PopupWindowMenu.class.getSimpleName();

    public interface PopupWindowMenuListener {
        void onMenuItemSelected(View v);
    }

    private AppCompatActivity activity;
    private View parent;

    /**
     * Keeps the activity for the offset calculation in showMenu and the parent as the anchor
     * passed to showAtLocation.
     */
    public PopupWindowMenu(AppCompatActivity act, View parent, View content, int width, int height, boolean focusable) {
        super(content, width, height, focusable);
        this.activity = act;
        this.parent = parent;
    }

    public void setMenuItemEvent(final int menuItem, final PopupWindowMenuListener listener) {
        // The id must exist in the inflated menu layout, since findViewById is called on it
        // directly.
        this.getContentView().findViewById(menuItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed before the listener runs; with a null listener, a tap only
                // closes the menu.
                dismissMenu();
                if (listener != null) {
                    listener.onMenuItemSelected(v);
                }
            }
        });
    }

    /**
     * @param act    宿主活动
     * @param parent 用于弹出菜单的父 View
     * @param resId  菜单布局
     * @return 菜单对象
     */
    public static PopupWindowMenu createMenu(AppCompatActivity act, View parent, int resId) {

        // Inflated with no root, so the layout's own root size parameters are dropped and the size
        // comes from WRAP_CONTENT.
        View menu = act.getLayoutInflater().inflate(resId, null);

        PopupWindowMenu pop = new PopupWindowMenu(act, parent, menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A background drawable is set so that setOutsideTouchable can dismiss the popup on
        // touches outside it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setAnimationStyle(R.style.Menu_Anim);
        return pop;
    }

    //在指定位置弹出
    public void showMenu() {
        int statusBarHeight = getStatusBarHeight(activity.getApplicationContext());
        if (activity.getSupportActionBar() != null) {
            // Example: a 72 px status bar, a 168 px action bar and a 24 px menu_margin_top give
            // popY = 72 + 168 - 24 = 216.
            int popY = statusBarHeight + activity.getSupportActionBar().getHeight() - activity.getResources().getDimensionPixelSize(R.dimen.menu_margin_top);

            // With END | TOP gravity and x = 0, the menu sits against the right edge, popY pixels
            // from the top of the window.
            showAtLocation(parent, Gravity.END | Gravity.TOP, 0, popY);
        }
    }

    public void dismissMenu() {
        dismiss();
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight1 = 0;
        try {
            // Reads the resource id of the platform's internal status_bar_height through
            // reflection, then resolves it to pixels; any exception leaves 0, and showMenu then
            // omits the status bar from its offset.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());

            statusBarHeight1 = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight1;
    }
}
