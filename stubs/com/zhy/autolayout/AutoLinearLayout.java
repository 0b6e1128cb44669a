/*
 * Stand-in for com.zhy.autolayout.AutoLinearLayout of the AutoLayout library (zhy), which no
 * registry serves. The library scales sizes to the screen; this stand-in is a plain LinearLayout
 * that lays its children out with the sizes the layout gives.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
