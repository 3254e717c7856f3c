/*
 * Stand-in for the support library's DrawerLayout, which support-v4 r7 lacks: a frame whose
 * children with a horizontal layout_gravity are drawers, hidden until opened. Opening and closing
 * tell the listener.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    /** What a drawer layout tells about its drawer. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = drawerView();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** The child laid out at a side, which is the drawer. */
    public View drawerView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0) {
                return child;
            }
        }
        return null;
    }

    /** The shadow is drawn as the drawer's edge background. */
    public void setDrawerShadow(int shadowResId, int gravity) {
        // Both arguments are ignored and a fixed color is painted, unlike the support library,
        // which draws the given image beside the drawer.
        View drawer = drawerView();
        if (drawer != null && drawer.getBackground() == null) {
            drawer.setBackgroundColor(0xFFFAFAFA);
        }
    }

    public void setDrawerListener(DrawerListener drawerListener) { listener = drawerListener; }

    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (listener != null) {
            listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer(View drawer) {
        if (drawer.getVisibility() == GONE) {
            return;
        }
        drawer.setVisibility(GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawer);
        }
    }

    public boolean isDrawerOpen(View drawer) { return drawer.getVisibility() == VISIBLE; }
}
