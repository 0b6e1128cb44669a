/*
 * Binds OutActivity's six view fields by id from source through Finder, each checked against its
 * field type. unbind nulls those fields and drops the target. A second unbind throws
 * IllegalStateException, because the target is already cleared.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class OutActivity_ViewBinding<T extends OutActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on it to reject a repeated call.
     */
    protected T target;

    public OutActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.titleBarMypurse = finder.findRequiredViewAsType(source, R.id.titleBar_mypurse,"field 'titleBarMypurse'",CommonTitleBar.class);
        target.kezhuanchu = finder.findRequiredViewAsType(source,R.id.kezhuanchu,"field 'kezhuanchu'", TextView.class);
        target.out = finder.findRequiredViewAsType(source,R.id.out,"field 'out'", EditText.class);
        target.yuebuzu = finder.findRequiredViewAsType(source,R.id.yuebuzu,"field 'yuebuzu'",TextView.class);
        target.zhuanchuchenggong = finder.findRequiredViewAsType(source,R.id.zhuanchuchenggong,"field 'zhuanchuchenggong'",TextView.class);
        target.bt = finder.findRequiredViewAsType(source,R.id.bt,"field 'bt'", Button.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    if(target == null)throw new IllegalStateException("Bindings already cleared.");
    target.titleBarMypurse = null;
    target.kezhuanchu = null;
    target.out = null;
    target.yuebuzu = null;
    target.zhuanchuchenggong = null;
    target.bt = null;

    this.target = null;
    }
}
