/*
 * Draws a horizontal row of dot images inside an inflated linear container, with one dot at full
 * alpha and the rest dimmed, as a position indicator. Every constructor inflates the layout and
 * builds a single dot. Callers then set the diameter, spacing and alpha through the setters, call
 * build to recreate the row, and call setSelected to move the highlight. The imageViews list and
 * the container's children are filled in the same order, so an index given to setSelected
 * addresses the dot at that position.
 */
package com.belvifen.kqjr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ShunJun.shunxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LinePointView extends AutoRelativeLayout {
    /**
     * Kept in step with the children of layout_content, because build clears and refills both
     * together.
     */
    List<ImageView> imageViews = new ArrayList<>();
    /**
     * The initial value is never applied, since build assigns new params before adding each dot.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    float noSelectedAlpha = 0.5f;
    float selectedAlpha = 1.0f;
    LinearLayout layout_content;
    /**
     * Left margin in pixels before every dot except the first; read only when build runs.
     */
    int padding = 0;
    int point_diameter = 0;

    public LinePointView(Context context) {
        super(context);
        init(context);
    }

    public LinePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LinePointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs after super so findViewById can see the inflated container; building one dot means the
     * view shows something before the caller sets a count.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_line_point, this);
        layout_content = (LinearLayout) findViewById(R.id.layout_content);
        build(1);
    }

    /**
     * Diameter and padding take effect only at the next build call; dots already on screen keep
     * their params.
     */
    public void setPoint_diameter(int point_diameter) {
        this.point_diameter = point_diameter;
    }

    /**
     * Takes one argument, so the view's four-argument padding stays untouched; this only sets the
     * spacing between dots.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setSelectedAlpha(float selectedAlpha) {
        this.selectedAlpha = selectedAlpha;
    }

    public void setNoSelectedAlpha(float noSelectedAlpha) {
        this.noSelectedAlpha = noSelectedAlpha;
    }

    /**
     * Removes all old dots, then adds size new ones with the first one highlighted. For example,
     * with padding 8 and diameter 12, build(3) gives three 12x12 dots with left margins 0, 8 and
     * 8. A size of 0 or less leaves the row empty.
     */
    public LinePointView build(int size) {
        imageViews.clear();
        layout_content.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            // Each dot gets its own params. With a diameter of 0 the dots keep wrap-content size
            // from the drawable.
            if (point_diameter > 0)
                layoutParams = new LinearLayout.LayoutParams(point_diameter, point_diameter);
            else
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0)
                layoutParams.setMargins(padding, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.point_white_stoke);
            if (i == 0) imageView.setAlpha(selectedAlpha);
            else imageView.setAlpha(noSelectedAlpha);
            imageViews.add(imageView);
            layout_content.addView(imageView);
        }
        return this;
    }

    /**
     * An index outside 0..size-1 dims every dot instead of throwing; for example setSelected(5) on
     * three dots leaves all three at noSelectedAlpha.
     */
    public LinePointView setSelected(int index) {
        if (index >= imageViews.size() || index < 0 || imageViews.size() == 0) {
            setAllNotSelected();
            return this;
        } else {
            setAllNotSelected();
            ImageView imageView = imageViews.get(index);
            imageView.setAlpha(selectedAlpha);
            return this;
        }
    }

    /**
     * Uses the alpha value current at call time, so a changed noSelectedAlpha applies here without
     * a rebuild.
     */
    public LinePointView setAllNotSelected() {
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            imageView.setAlpha(noSelectedAlpha);
        }
        return this;
    }
}
