package com.belvifen.kqjr.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The white title bar of the "my" page: a "客服" (customer service) button on the left, the title
 * (app:titleText) in the centre and the app:rightText button on the right, in dark text.
 */
public class CommonTitleBar_white extends CommonTitleBar {

    public CommonTitleBar_white(Context context, AttributeSet attrs) {
        super(context, attrs, Color.WHITE, Color.parseColor("#333333"), "客服");
    }
}
