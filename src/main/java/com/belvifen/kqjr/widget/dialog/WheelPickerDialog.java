/*
 * Shows a centered wheel picker over a background that dismisses the dialog when tapped. Item
 * selections go to the listener passed to the constructor. Callers should set the item list with
 * setList_items before the view is built, because initView passes data to the picker only once and
 * this class forwards no later replacement.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.ShunJun.shunxin.R;
import com.aigestudio.wheelpicker.WheelPicker;
import com.belvifen.kqjr.common.LimitOnClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WheelPickerDialog extends BaseFragmentDailog {
    public final static String TAG = WheelPickerDialog.class.getSimpleName();
    WheelPicker wheelPicker;
    View layout_background;
    /**
     * Starts as an empty list. setList_items stores the caller's reference rather than a copy, so
     * clear() also empties the caller's list.
     */
    List<String> data = new ArrayList<>();
    WheelPicker.OnItemSelectedListener listener;

    public WheelPickerDialog(WheelPicker.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        layout_background = view.findViewById(R.id.layout_background);
        wheelPicker = (WheelPicker) view.findViewById(R.id.wheelPicker);
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        // This is the only place where data reaches the picker.
        wheelPicker.setData(data);

        //透明区域
        layout_background.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });

        if (wheelPicker != null)
            wheelPicker.setOnItemSelectedListener(listener);

    }

    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_wheel_picker;
    }

    public void setList_items(List<String> list_items) {
        // A null argument is ignored and the current list stays in place.
        if (list_items != null)
            this.data = list_items;
    }

    public void clear() {
        data.clear();
    }
}
