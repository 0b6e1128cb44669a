/*
 * Connects the six view fields of NewerZoneActivity to views found in the given source, and clears
 * them on unbind. These include the top bar that anchors the filter popup, and the SpringView.
 * Every lookup is required, so a missing id or a view of another type fails the bind with a
 * message naming the field. unbind is one-shot: it nulls the fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewerZoneActivity_ViewBinding<T extends NewerZoneActivity> implements Unbinder {
    protected T target;

    public NewerZoneActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.activity_newerzone_RTop = finder.findRequiredViewAsType(source, R.id.activity_newerzone_RTop, "field 'activity_newerzone_RTop'", AutoRelativeLayout.class);
        target.activity_newerzone_Tshaixuan = finder.findRequiredViewAsType(source, R.id.activity_newerzone_Tshaixuan, "field 'activity_newerzone_Tshaixuan'", TextView.class);
        target.activity_newerzone_Ishaixuanimg = finder.findRequiredViewAsType(source, R.id.activity_newerzone_Ishaixuanimg, "field 'activity_newerzone_Ishaixuanimg'", ImageView.class);
        target.activity_newerzone_IReturn = finder.findRequiredViewAsType(source, R.id.activity_newerzone_IReturn, "field 'activity_newerzone_IReturn'", ImageView.class);
        // The RecyclerView and SpringView must resolve here, because onCreate sets their adapter,
        // header and footer right after binding.
        target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
        target.springView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.activity_newerzone_RTop = null;
        target.activity_newerzone_Tshaixuan = null;
        target.activity_newerzone_Ishaixuanimg = null;
        target.activity_newerzone_IReturn = null;
        target.spRecycler1 = null;
        target.springView = null;

        // Clearing target is what makes a repeated unbind throw instead of nulling the fields
        // twice.
        this.target = null;
    }
}
