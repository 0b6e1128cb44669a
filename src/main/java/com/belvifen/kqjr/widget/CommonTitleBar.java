/*
 * Builds a title bar in code: the constructor reads titleText and rightText from the layout
 * attributes, then adds three single-line, centred TextViews (left button, title, right button),
 * each as tall as the bar. The public constructor passes the red background, white text and "返回";
 * the protected one lets a subclass choose them. Click listeners are attached afterwards through
 * the two setters.
 */
package com.belvifen.kqjr.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ShunJun.shunxin.R;

/**
 * The red title bar of the screens: a "返回" button on the left, the title (app:titleText) in the
 * centre and, when app:rightText is given, a text button on the right.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Package-private, so other classes in the widget package can reach these three views
     * directly.
     */
    TextView leftBtn, titleView, rightBtn;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, Color.parseColor("#F02A3D"), Color.WHITE, "返回");
    }

    /**
     * Builds the bar with the given background, text colour and left button text.
     */
    protected CommonTitleBar(Context context, AttributeSet attrs, int backgroundColor, int textColor, String leftText) {
        super(context, attrs);
        setBackgroundColor(backgroundColor);
        // 12dp in pixels, used as horizontal padding of the left and right buttons: 36px at
        // density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String title = a.getString(R.styleable.CommonTitleBar_titleText);
        String rightText = a.getString(R.styleable.CommonTitleBar_rightText);
        // Recycled once both strings are read; the array must not be used after this.
        a.recycle();

        // Buttons use 15sp text and the title 18sp.
        leftBtn = newText(leftText, textColor, 15);
        leftBtn.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftBtn, leftParams);

        titleView = newText(title, textColor, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightBtn = newText(rightText, textColor, 15);
        rightBtn.setPadding(padding, 0, padding, 0);
        // The right button stays GONE when rightText is missing or empty, so a listener set on it
        // has nothing visible to click.
        rightBtn.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightBtn, rightParams);
    }

    private TextView newText(String text, int color, int sizeSp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        return tv;
    }

    public void setLeftBtnOnclickListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setRightBtnOnclickListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }
}
