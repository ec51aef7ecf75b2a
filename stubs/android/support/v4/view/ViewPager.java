/*
 * Stand-in for the support library's view pager: shows the current page's fragment and moves one
 * page on a horizontal swipe, telling its listeners which page was selected. Like the view it
 * stands in for, it keeps its current page in its saved state and goes back to it on restore.
 */
package android.support.v4.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.b.au;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    private final List<dl> listeners = new ArrayList<>();
    private final int touchSlop;
    private au adapter;
    private int currentItem;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(au adapter) {
        this.adapter = adapter;
        adapter.showPage(this, currentItem);
    }

    public au getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        boolean changed = item != currentItem;
        currentItem = item;
        adapter.showPage(this, item);
        if (changed) {
            for (dl listener : listeners) {
                listener.b(item);
            }
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("currentItem", currentItem);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        setCurrentItem(bundle.getInt("currentItem"));
    }

    /** Adds a page change listener. */
    public void a(dl listener) {
        listeners.add(listener);
    }

    private boolean isSwipe(MotionEvent event) {
        float dx = event.getX() - downX;
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null && isSwipe(event)) {
            int target = currentItem + (event.getX() < downX ? 1 : -1);
            if (target >= 0 && target < adapter.b()) {
                setCurrentItem(target);
            }
        }
        return true;
    }
}
