/*
 * Stand-in for com.aigestudio.wheelpicker.WheelPicker (AigeStudio's WheelPicker library), which
 * no registry serves. Instead of a turning wheel it is a plain list of the items' text; tapping a
 * row selects it and reports it to the OnItemSelectedListener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends ListView {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public static final int ALIGN_CENTER = 0;

    private int itemGravity = Gravity.CENTER;
    private final List<Object> data = new ArrayList<>();
    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setGravity(itemGravity);
                return row;
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setItemChecked(position, true);
                if (listener != null) {
                    listener.onItemSelected(WheelPicker.this, data.get(position), position);
                }
            }
        });
    }

    /**
     * ALIGN_CENTER centres the rows' text; any other value puts it at the start.
     */
    public void setItemAlign(int align) {
        itemGravity = align == ALIGN_CENTER ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
    }

    /**
     * Shows the items' text, one row each.
     */
    public void setData(List data) {
        this.data.clear();
        this.data.addAll(data);
        ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
