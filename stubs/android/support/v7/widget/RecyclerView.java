/*
 * Stand-in for the support library's RecyclerView. The lists here are short, so it keeps one view
 * an item: its layout manager places them in a column, a row or a grid, its decorations keep their
 * offsets around each item and draw over them, and a drag scrolls it along its direction.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private final List<ed> decorations = new ArrayList<>();
    private final int touchSlop;
    private LinearLayoutManager layoutManager;
    private eg adapter;
    private cg itemAnimator;
    private int contentLength;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(eg adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        adapter.attach(this);
        removeAllViews();
        scrollTo(0, 0);
        addItems(0, adapter.a());
    }

    /** Adds an item decoration. */
    public void a(ed decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void setItemAnimator(cg itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    void addItems(int positionStart, int itemCount) {
        for (int position = positionStart; position < positionStart + itemCount; position++) {
            fh holder = adapter.a(this, adapter.b(position));
            adapter.a(holder, position);
            addView(holder.itemView, position);
        }
    }

    private boolean isVertical() {
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    private int spanCount() {
        return layoutManager == null ? 1 : layoutManager.spanCount();
    }

    private Rect offsetsOf(View child) {
        Rect offsets = new Rect();
        Rect one = new Rect();
        for (ed decoration : decorations) {
            one.setEmpty();
            decoration.a(one, child, this);
            offsets.left += one.left;
            offsets.top += one.top;
            offsets.right += one.right;
            offsets.bottom += one.bottom;
        }
        return offsets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int spans = spanCount();
        int cellWidth = MeasureSpec.getSize(widthMeasureSpec) / spans;
        int length = 0;
        int rowHeight = 0;
        int across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect offsets = offsetsOf(child);
            LayoutParams params = child.getLayoutParams();
            if (isVertical()) {
                child.measure(
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                                offsets.left + offsets.right, params.width),
                        getChildMeasureSpec(unspecified, offsets.top + offsets.bottom, params.height));
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + offsets.top + offsets.bottom);
                if (i % spans == spans - 1 || i == getChildCount() - 1) {
                    length += rowHeight;
                    rowHeight = 0;
                }
            } else {
                child.measure(getChildMeasureSpec(unspecified, offsets.left + offsets.right, params.width),
                        getChildMeasureSpec(heightMeasureSpec, offsets.top + offsets.bottom, params.height));
                length += child.getMeasuredWidth() + offsets.left + offsets.right;
                across = Math.max(across, child.getMeasuredHeight() + offsets.top + offsets.bottom);
            }
        }
        contentLength = length;
        if (isVertical()) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(length, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(length, widthMeasureSpec), resolveSize(across, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spanCount();
        int cellWidth = (r - l) / spans;
        int position = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect offsets = offsetsOf(child);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (isVertical()) {
                int left = (i % spans) * cellWidth + offsets.left;
                child.layout(left, position + offsets.top, left + width, position + offsets.top + height);
                rowHeight = Math.max(rowHeight, height + offsets.top + offsets.bottom);
                if (i % spans == spans - 1) {
                    position += rowHeight;
                    rowHeight = 0;
                }
            } else {
                child.layout(position + offsets.left, offsets.top, position + offsets.left + width, offsets.top + height);
                position += width + offsets.left + offsets.right;
            }
        }
        scrollAlong(0);
    }

    private void scrollAlong(int delta) {
        int visible = isVertical() ? getHeight() : getWidth();
        int max = Math.max(0, contentLength - visible);
        int scrolled = (isVertical() ? getScrollY() : getScrollX()) + delta;
        scrolled = Math.max(0, Math.min(max, scrolled));
        if (isVertical()) {
            scrollTo(0, scrolled);
        } else {
            scrollTo(scrolled, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ed decoration : decorations) {
            decoration.a(canvas, this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float along = isVertical() ? event.getY() - lastY : event.getX() - lastX;
            float across = isVertical() ? event.getX() - lastX : event.getY() - lastY;
            if (Math.abs(along) > touchSlop && Math.abs(along) > Math.abs(across)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = event.getX();
                lastY = event.getY();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollAlong((int) (isVertical() ? lastY - event.getY() : lastX - event.getX()));
        } else if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
