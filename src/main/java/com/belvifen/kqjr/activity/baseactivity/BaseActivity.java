package com.belvifen.kqjr.activity.baseactivity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;

/**
 * Base of every screen. Subclasses override onClick for the views they pass "this" to, and pass
 * beans between screens as JSON in one intent extra.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The intent extra that holds the bean's JSON.
     */
    private static final String KEY_JSON_DATA = "json_data";

    @Override
    public void onClick(View v) {
    }

    /**
     * Parses the bean that putJsonDataToIntent stored in the intent that started this screen.
     * Returns null when the intent carries none.
     */
    public <T> T getIntentJsonObject(Class<T> cls) {
        return JSON.parseObject(getIntent().getStringExtra(KEY_JSON_DATA), cls);
    }

    /**
     * Stores the bean as JSON in the intent and returns the same intent.
     */
    public static Intent putJsonDataToIntent(Object bean, Intent intent) {
        intent.putExtra(KEY_JSON_DATA, JSON.toJSONString(bean));
        return intent;
    }
}
