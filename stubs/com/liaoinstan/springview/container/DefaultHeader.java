/*
 * Stand-in for com.liaoinstan.springview.container.DefaultHeader of the SpringView library
 * (liaoinstan), which no registry serves: the strip shown above the list while it is pulled down.
 * Here it is a text line that SpringView updates ("下拉刷新", then "松开刷新" once pulled far
 * enough).
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setText("下拉刷新");
    }
}
