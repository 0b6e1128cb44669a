/*
 * Looks up each of CheckBindActivity's eleven view fields by id in the source and assigns it, then
 * on unbind sets all eleven back to null. All lookups happen in the constructor, so the layout
 * must be set before binding; CheckBindActivity calls setContentView before ButterKnife.bind for
 * this reason.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class CheckBindActivity_ViewBinding<T extends CheckBindActivity> implements Unbinder {
  protected T target;

  public CheckBindActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each description string names the field for the error raised when its id is missing or has
    // another view type.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.activity_CreatBind_Taccountnumber = finder.findRequiredViewAsType(source, R.id.activity_CreatBind_Taccountnumber, "field 'activity_CreatBind_Taccountnumber'", TextView.class);
    target.activity_CreatBind_Tname = finder.findRequiredViewAsType(source, R.id.activity_CreatBind_Tname, "field 'activity_CreatBind_Tname'", TextView.class);
    target.activity_CreatBind_Tphone = finder.findRequiredViewAsType(source, R.id.activity_CreatBind_Tphone, "field 'activity_CreatBind_Tphone'", TextView.class);
    target.activity_CreatBind_TcertificatesType = finder.findRequiredViewAsType(source, R.id.activity_CreatBind_TcertificatesType, "field 'activity_CreatBind_TcertificatesType'", TextView.class);
    // The head image is typed as SimpleDraweeView, unlike the TextViews around it, so the layout
    // must declare that class for this id.
    target.activity_checkBind_Ihead = finder.findRequiredViewAsType(source, R.id.activity_checkBind_Ihead, "field 'activity_checkBind_Ihead'", SimpleDraweeView.class);
    target.activity_checkBind_TBindName = finder.findRequiredViewAsType(source, R.id.activity_checkBind_TBindName, "field 'activity_checkBind_TBindName'", TextView.class);
    target.activity_checkBind_TDanBiXiane = finder.findRequiredViewAsType(source, R.id.activity_checkBind_TDanBiXiane, "field 'activity_checkBind_TDanBiXiane'", TextView.class);
    target.activity_checkBind_TDanRiXiane = finder.findRequiredViewAsType(source, R.id.activity_checkBind_TDanRiXiane, "field 'activity_checkBind_TDanRiXiane'", TextView.class);
    target.activity_checkBind_TBindNumHead = finder.findRequiredViewAsType(source, R.id.activity_checkBind_TBindNumHead, "field 'activity_checkBind_TBindNumHead'", TextView.class);
    target.activity_checkBind_TBindNumAfter = finder.findRequiredViewAsType(source, R.id.activity_checkBind_TBindNumAfter, "field 'activity_checkBind_TBindNumAfter'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeat call reaches this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.activity_CreatBind_Taccountnumber = null;
    target.activity_CreatBind_Tname = null;
    target.activity_CreatBind_Tphone = null;
    target.activity_CreatBind_TcertificatesType = null;
    target.activity_checkBind_Ihead = null;
    target.activity_checkBind_TBindName = null;
    target.activity_checkBind_TDanBiXiane = null;
    target.activity_checkBind_TDanRiXiane = null;
    target.activity_checkBind_TBindNumHead = null;
    target.activity_checkBind_TBindNumAfter = null;

    // Dropping the reference lets the activity be collected and marks this binding as used up.
    this.target = null;
  }
}
