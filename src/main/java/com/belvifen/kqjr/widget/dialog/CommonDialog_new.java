/*
 * Builds an update-style dialog with a title, a message, a version label and two image buttons,
 * set through chainable setters before it is shown. onViewCreated creates a ContentView holder,
 * and initView resets the views to hidden text with only the left button showing, both buttons
 * dismissing. It then applies the stored values, updateView hides empty text, and the viewCreated
 * hook receives the holder. The stored button strings never appear on screen because the buttons
 * are images; being non-null only switches on the matching listener and button layout.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.common.LimitOnClickListener;

@SuppressLint("ValidFragment")
public class CommonDialog_new extends BaseFragmentDailog2 {
    public static final String TAG = CommonDialog_new.class.getSimpleName();
    /**
     * The version text is shown in d_update_Tverson when non-null; otherwise that view keeps the
     * visibility its layout gives it.
     */
    String title, str_verson;
    String message, leftBtnStr;
    ContentView holder = null;

    public void setStr_verson(String str_verson) {
        this.str_verson = str_verson;
    }

    LimitOnClickListener
            centerBtnClick,
            leftBtnClick;
    String centerBtnStr;

    /**
     * Used for any button whose listener is null, so a button left unset dismisses the dialog.
     */
    private LimitOnClickListener closeListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            dismiss();
        }
    };

    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder = new ContentView();
        initView(holder);
        updateView(holder);
        viewCreated(holder);
    }

    public void viewCreated(ContentView holder) {
    }

    private void updateView(ContentView holder) {
        // A title or message that is non-null but empty was made visible in initView and is hidden
        // again here.
        if (holder.textView_title.getText().toString().equals("")) {
            holder.textView_title.setVisibility(View.GONE);
        }
        if (holder.textView_message.getText().toString().equals("")) {
            holder.textView_message.setVisibility(View.GONE);
        }
    }

    private void initView(ContentView holder) {
        holder.button_center = (ImageView) getView().findViewById(R.id.button_center);
        holder.button_left = (ImageView) getView().findViewById(R.id.button_left);
        holder.textView_message = (TextView) getView().findViewById(R.id.textView_message);
        holder.d_update_Tverson = (TextView) getView().findViewById(R.id.d_update_Tverson);
        holder.textView_title = (TextView) getView().findViewById(R.id.textView_title);
        holder.textView_title.setVisibility(View.GONE);
        holder.textView_message.setVisibility(View.GONE);
        holder.setButtonCenterClickListener(null);
        holder.setButtonLeftRightClickListener(null);
        // The default layout shows only the left button.
        holder.showButtonLeftAndRight();
        if (title != null) {
            holder.textView_title.setVisibility(View.VISIBLE);
            holder.textView_title.setText(title);
        }
        if (message != null) {
            holder.textView_message.setVisibility(View.VISIBLE);
            holder.textView_message.setText(message);
        }
        if (str_verson != null) {
            holder.d_update_Tverson.setVisibility(View.VISIBLE);
            holder.d_update_Tverson.setText(str_verson);
        }
        // The stored left listener is applied only when a left string was set; without one the
        // left button keeps closeListener, even if a listener was stored.
        if (leftBtnStr != null) {
            holder.setButtonLeftRightClickListener(leftBtnClick);
            holder.showButtonLeftAndRight();
        }
        // Logs the center string at error level each time the view is created.
        Log.e("<<<<<<<<<<", centerBtnStr + ">>>>");
        // The same rule holds for the center button: a stored center listener takes effect only
        // with a non-null center string, and then both buttons are shown.
        if (centerBtnStr != null) {

            holder.setButtonCenterClickListener(centerBtnClick);
            holder.showButton();
        }
    }

    /**
     * Only a flag for initView; the text itself is never put on a view.
     */
    public CommonDialog_new setButtonLeftRightText(String left) {
        leftBtnStr = left;
        return this;
    }

    public CommonDialog_new setButtonCenterText(String content) {
        centerBtnStr = content;
        Log.e("<<<<<22222<<<<<", centerBtnStr + ">>>>");
        return this;
    }

    //设置标题
    public CommonDialog_new setTitle(String title) {
        this.title = title;
        return this;
    }

    //设置内容
    public CommonDialog_new setMessage(String message) {
        this.message = message;
        return this;
    }

    //设置只有按钮的监听事件
    public CommonDialog_new setButtonCenterClickListener(LimitOnClickListener centerBtnClick) {
        // Applied only when setButtonCenterText has also been given a non-null string.
        this.centerBtnClick = centerBtnClick;
        return this;
    }

    //设置左侧按钮的监听事件
    public CommonDialog_new setButtonLeftRightClickListener(LimitOnClickListener left) {
        this.leftBtnClick = left;
        return this;

    }

    public class ContentView {
        TextView
                textView_message, d_update_Tverson,
                textView_title;
        ImageView
                button_center,
                button_left;

        public TextView getTextView_message() {
            return textView_message;
        }

        public TextView getD_update_Tverson() {
            return d_update_Tverson;
        }

        public TextView getTextView_title() {
            return textView_title;
        }

        public ImageView getButton_center() {
            return button_center;
        }

        public ImageView getButton_left() {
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
         * Changes only the text; the visibility stays as initView left it.
         */
        public ContentView setVerson(String Verson) {
            holder.d_update_Tverson.setText(Verson);
            return holder;
        }

        /**
         * Shows both image buttons together; this layout has no separator or right button to hide.
         */
        public ContentView showButton() {
            holder.button_left.setVisibility(View.VISIBLE);
            holder.button_center.setVisibility(View.VISIBLE);
            return holder;
        }

        /**
         * Hides the center button and leaves the left one showing.
         */
        public ContentView showButtonLeftAndRight() {
            holder.button_left.setVisibility(View.VISIBLE);
            holder.button_center.setVisibility(View.GONE);
            return holder;
        }


        // 设置确定按钮监听事件
        public ContentView setButtonCenterClickListener(LimitOnClickListener click) {
            if (click == null) {
                click = closeListener;
            }
            holder.button_center.setOnClickListener(click);
            return holder;

        }

        // 设置左侧按钮的监听事件
        public ContentView setButtonLeftRightClickListener(LimitOnClickListener left) {
            // Without a listener the left button still dismisses the dialog, the same default as
            // the center button.
            if (left == null) {
                left = closeListener;
            }
            holder.button_left.setOnClickListener(left);
            return holder;
        }


    }

}
