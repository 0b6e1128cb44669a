/*
 * Builds a general message dialog whose title, message, button texts and click listeners are
 * stored through chainable setters and applied when its view is created. onViewCreated creates a
 * ContentView holder and lets initView reset every part to a default: hidden text and a lone
 * center button that dismisses. initView then applies the stored values, updateView hides empty
 * text, and the viewCreated hook receives the holder. A button left without a listener falls back
 * to closeListener, which dismisses the dialog.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.common.LimitOnClickListener;

@SuppressLint("ValidFragment")
public class CommonDialog extends BaseFragmentDailog {
    public static final String TAG = CommonDialog.class.getSimpleName();
    String title;
    String message, rightBtnStr, leftBtnStr;
    /**
     * Assigned in onViewCreated before any ContentView method runs; those methods reach views
     * through this field, not through their own instance.
     */
    ContentView holder = null;

    LimitOnClickListener
            centerBtnClick,
            rightBtnClick,
            leftBtnClick;
    String centerBtnStr;

    /**
     * Shared default for every button whose listener is null.
     */
    private LimitOnClickListener closeListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            dismiss();
        }
    };

    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_default_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ContentView();
        initView(holder);
        updateView(holder);
        // Hook for subclasses; the stored values are already applied here, so a subclass can
        // change any view through the holder.
        viewCreated(holder);
    }

    public void viewCreated(ContentView holder) {
    }

    /**
     * A title or message set to an empty string was made visible by initView and is hidden again
     * here; setTitle("") passes the null check, then its empty text makes the title GONE.
     */
    private void updateView(ContentView holder) {
        if (holder.textView_title.getText().toString().equals("")) {
            holder.textView_title.setVisibility(View.GONE);
        }
        if (holder.textView_message.getText().toString().equals("")) {
            holder.textView_message.setVisibility(View.GONE);
        }
    }

    private void initView(ContentView holder) {
        holder.button_line = getView().findViewById(R.id.button_line);
        holder.button_center = (Button) getView().findViewById(R.id.button_center);
        holder.button_right = (Button) getView().findViewById(R.id.button_right);
        holder.button_left = (Button) getView().findViewById(R.id.button_left);
        holder.textView_message = (TextView) getView().findViewById(R.id.textView_message);
        holder.textView_title = (TextView) getView().findViewById(R.id.textView_title);

        // Resets to the default look first, so fields left null never show content from the
        // layout.
        holder.textView_title.setVisibility(View.GONE);
        holder.textView_message.setVisibility(View.GONE);
        holder.setButtonCenterClickListener(null);
        holder.setButtonLeftRightClickListener(null, null);
        holder.showButton();
        if (title != null) {
            holder.textView_title.setVisibility(View.VISIBLE);
            holder.textView_title.setText(title);
        }
        if (message != null) {
            holder.textView_message.setVisibility(View.VISIBLE);
            holder.textView_message.setText(message);
        }
        // && binds tighter than ||, so two-button mode needs both texts or both listeners. Texts
        // "Cancel" and "OK" with no listeners show both buttons, each dismissing the dialog; a
        // left text alone keeps the single center button.
        if (leftBtnStr != null && rightBtnStr != null || leftBtnClick != null && rightBtnClick != null) {
            holder.setButtonLeftRightClickListener(leftBtnClick, rightBtnClick);
            holder.setButtonLeftRightText(leftBtnStr, rightBtnStr);
            holder.showButtonLeftAndRight();
        }
        // Checked after the pair, so a center text or listener wins over two-button mode, because
        // showButton hides the separator and side buttons again.
        if (centerBtnStr != null || centerBtnClick != null) {
            holder.setButtonCenterText(centerBtnStr);
            holder.setButtonCenterClickListener(centerBtnClick);
            holder.showButton();
        }

    }

    /**
     * Only stored; initView reads these, so calls made after the view is created do not change the
     * screen.
     */
    public CommonDialog setButtonLeftRightText(String left, String right) {
        leftBtnStr = left;
        rightBtnStr = right;
        return this;
    }

    public CommonDialog setButtonCenterText(String content) {
        centerBtnStr = content;
        return this;
    }

    //设置标题
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    //设置内容
    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    //设置只有按钮的监听事件
    public CommonDialog setButtonCenterClickListener(LimitOnClickListener centerBtnClick) {
        this.centerBtnClick = centerBtnClick;
        return this;
    }

    //设置有俩个按钮的监听事件
    public CommonDialog setButtonLeftRightClickListener(LimitOnClickListener left, LimitOnClickListener right) {
        this.leftBtnClick = left;
        this.rightBtnClick = right;
        return this;

    }

    /**
     * Groups the looked-up views and offers chainable changes to them once the dialog is showing.
     */
    public class ContentView {
        View button_line;
        TextView
                textView_message,
                textView_title;
        Button
                button_center,
                button_right,
                button_left;

        public TextView getTextView_message() {
            return textView_message;
        }

        public TextView getTextView_title() {
            return textView_title;
        }

        public Button getButton_center() {
            return button_center;
        }

        public Button getButton_right() {
            return button_right;
        }

        public Button getButton_left() {
            return button_left;
        }


        public ContentView setTitle(String title) {
            holder.textView_title.setText(title);
            holder.textView_title.setVisibility(View.VISIBLE);
            return holder;
        }

        public ContentView setMessage(String message) {
            holder.textView_message.setText(message);
            holder.textView_message.setVisibility(View.VISIBLE);
            return holder;
        }

        /**
         * Single-button mode: the separator and side buttons are hidden and the center button is
         * shown.
         */
        public ContentView showButton() {
            holder.button_line.setVisibility(View.GONE);
            holder.button_right.setVisibility(View.GONE);
            holder.button_left.setVisibility(View.GONE);
            holder.button_center.setVisibility(View.VISIBLE);
            return holder;
        }

        /**
         * Two-button mode: the separator and side buttons are shown and the center button is
         * hidden.
         */
        public ContentView showButtonLeftAndRight() {
            holder.button_line.setVisibility(View.VISIBLE);
            holder.button_right.setVisibility(View.VISIBLE);
            holder.button_left.setVisibility(View.VISIBLE);
            holder.button_center.setVisibility(View.GONE);
            return holder;
        }

        /**
         * A null listener is replaced by closeListener, so the button still dismisses the dialog.
         */
        public ContentView setButtonCenterClickListener(LimitOnClickListener click) {
            if (click == null) {
                click = closeListener;
            }
            holder.button_center.setOnClickListener(click);
            return holder;

        }

        public ContentView setButtonLeftRightClickListener(LimitOnClickListener left, LimitOnClickListener right) {
            if (left == null) {
                left = closeListener;
            }
            if (right == null) {
                right = closeListener;
            }
            holder.button_left.setOnClickListener(left);
            holder.button_right.setOnClickListener(right);
            return holder;
        }

        /**
         * Also makes both side buttons visible, but leaves the separator and center button as they
         * are.
         */
        public ContentView setButtonLeftRightText(String left, String right) {
            holder.button_left.setText(left);
            holder.button_right.setText(right);
            holder.button_left.setVisibility(View.VISIBLE);
            holder.button_right.setVisibility(View.VISIBLE);
            return holder;
        }

        public ContentView setButtonCenterText(String content) {
            holder.button_center.setText(content);
            holder.button_center.setVisibility(View.VISIBLE);
            return holder;
        }


    }

}
