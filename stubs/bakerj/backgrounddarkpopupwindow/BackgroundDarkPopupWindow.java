/*
 * Stand-in for bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow (bakerj's
 * BackgroundDarkPopupWindow library), which no registry serves. A PopupWindow that, while shown,
 * dims the screen (or, after darkBelow(anchor), the part below the anchor) with a dark view added
 * to the anchor's window. Touching the dark area closes the popup; the dark view goes with it.
 */
package bakerj.backgrounddarkpopupwindow;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BackgroundDarkPopupWindow extends PopupWindow {

    private int darkStyle = -1;
    private int darkColor = Color.parseColor("#a0000000");
    private View darkBelowAnchor;
    private View darkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * An animation resource the dark view runs as it appears; -1 for none.
     */
    public void setDarkStyle(int darkStyle) {
        this.darkStyle = darkStyle;
    }

    public void setDarkColor(int darkColor) {
        this.darkColor = darkColor;
    }

    /**
     * Dims the whole window again (undoes darkBelow).
     */
    public void resetDarkPosition() {
        darkBelowAnchor = null;
    }

    /**
     * Dims only the part of the window below the anchor's bottom edge.
     */
    public void darkBelow(View anchor) {
        darkBelowAnchor = anchor;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        showDark(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (darkView != null) {
            ((ViewGroup) darkView.getParent()).removeView(darkView);
            darkView = null;
        }
    }

    private void showDark(View anchor) {
        if (darkView != null || !(anchor.getRootView() instanceof FrameLayout)) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (darkBelowAnchor != null) {
            int[] location = new int[2];
            darkBelowAnchor.getLocationInWindow(location);
            params.topMargin = location[1] + darkBelowAnchor.getHeight();
        }
        darkView = new View(anchor.getContext());
        darkView.setBackgroundColor(darkColor);
        darkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((FrameLayout) anchor.getRootView()).addView(darkView, params);
        if (darkStyle != -1) {
            darkView.startAnimation(AnimationUtils.loadAnimation(anchor.getContext(), darkStyle));
        }
    }
}
