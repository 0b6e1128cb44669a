/*
 * Connects each view field of MyPurseActivity to its view in the given source, and releases them
 * again. The constructor looks up all seven ids at once. unbind nulls the same fields so the
 * activity stops holding the views, and it may run only once per binding.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class MyPurseActivity_ViewBinding<T extends MyPurseActivity> implements Unbinder {
    protected T target;

    public MyPurseActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the id is absent or
        // the view is of another type. A layout change therefore fails here, at bind time.
        target.titleBarMypurse = finder.findRequiredViewAsType(source, R.id.titleBar_mypurse, "field 'titleBarMypurse'", CommonTitleBar.class);
        target.yesterdayShouyi = finder.findRequiredViewAsType(source, R.id.yesterday_shouyi, "field 'yesterdayShouyi'", TextView.class);
        target.totalmoney = finder.findRequiredViewAsType(source, R.id.totalmoney, "field 'totalmoney'", TextView.class);
        target.nianlihualv = finder.findRequiredViewAsType(source, R.id.nianlihualv, "field 'nianlihualv'", TextView.class);
        target.leijishouyi = finder.findRequiredViewAsType(source, R.id.leijishouyi, "field 'leijishouyi'", TextView.class);
        target.jinyizhoushouyi = finder.findRequiredViewAsType(source, R.id.jinyizhoushouyi, "field 'jinyizhoushouyi'", TextView.class);
        target.jinyiyueshouyi = finder.findRequiredViewAsType(source, R.id.jinyiyueshouyi, "field 'jinyiyueshouyi'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws, rather than silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.titleBarMypurse = null;
        target.yesterdayShouyi = null;
        target.totalmoney = null;
        target.nianlihualv = null;
        target.leijishouyi = null;
        target.jinyizhoushouyi = null;
        target.jinyiyueshouyi = null;

        // Clearing target is what lets the check above detect a repeated unbind.
        this.target = null;
    }
}
