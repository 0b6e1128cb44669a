/*
 * Stand-in for com.liaoinstan.springview.widget.SpringView of the SpringView library
 * (liaoinstan), which no registry serves. A container holding one scrolling child (the list):
 * pulling down when the child is at its top, and letting go past the header's height, calls
 * listener.onRefresh(); pulling up when the child is at its end, past the footer's height, calls
 * onLoadmore(). As in the library, the header (or footer) then stays shown until the app calls
 * onFinishFreshAndLoad(); a shorter pull springs back when the finger lifts.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int NONE = 0, DOWN = 1, UP = 2;

    private OnFreshListener listener;
    private DefaultHeader header;
    private DefaultFooter footer;
    private View content;
    /**
     * Height of the header and footer strips, and the pull needed to refresh or load.
     */
    private final int stripHeight;
    private final int touchSlop;
    private float startY;
    /**
     * The direction being dragged, NONE when not dragging.
     */
    private int drag = NONE;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stripHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, stripHeight, Gravity.TOP));
        header.setVisibility(INVISIBLE);
    }

    public void setFooter(DefaultFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, stripHeight, Gravity.BOTTOM));
        footer.setVisibility(INVISIBLE);
    }

    /**
     * Ends a refresh or load: the list moves back and the header and footer hide.
     */
    public void onFinishFreshAndLoad() {
        drag = NONE;
        setOffset(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                drag = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == NONE) {
                    drag = dragDirection(ev.getY() - startY);
                }
                break;
        }
        return drag != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; keep the gesture to watch for a pull.
                startY = ev.getY();
                drag = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if (drag == NONE) {
                    drag = dragDirection(dy);
                }
                if (drag == DOWN) {
                    setOffset(Math.max(0, dy / 2));
                } else if (drag == UP) {
                    setOffset(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    /**
     * DOWN or UP when a pull of dy that way is past the touch slop and the child can't scroll
     * that way itself; NONE otherwise.
     */
    private int dragDirection(float dy) {
        if (content == null || Math.abs(dy) <= touchSlop) {
            return NONE;
        }
        if (dy > 0 && !content.canScrollVertically(-1)) {
            return DOWN;
        }
        if (dy < 0 && !content.canScrollVertically(1)) {
            return UP;
        }
        return NONE;
    }

    private void release() {
        if (drag == NONE) {
            return;
        }
        float offset = content.getTranslationY();
        drag = NONE;
        if (listener != null && offset >= stripHeight) {
            setOffset(stripHeight);
            listener.onRefresh();
        } else if (listener != null && -offset >= stripHeight) {
            setOffset(-stripHeight);
            listener.onLoadmore();
        } else {
            setOffset(0);
        }
    }

    /**
     * Moves the child down (positive) or up (negative) and shows the header or footer in the gap.
     */
    private void setOffset(float offset) {
        if (content == null) {
            return;
        }
        content.setTranslationY(offset);
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(offset - stripHeight);
            header.setText(offset >= stripHeight ? "松开刷新" : "下拉刷新");
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(offset + stripHeight);
            footer.setText(-offset >= stripHeight ? "松开加载" : "上拉加载");
        }
    }
}
