/*
 * Stand-in for com.liaoinstan.springview.container.DefaultFooter of the SpringView library
 * (liaoinstan), which no registry serves: the strip shown below the list while it is pulled up.
 * Here it is a text line that SpringView updates ("上拉加载", then "松开加载" once pulled far
 * enough).
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setText("上拉加载");
    }
}
