/*
 * Gives ButterKnife a binding for PlatformActivity by creating a PlatformActivity_ViewBinding for
 * the target and its view source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlatformActivity_ViewBinder implements ViewBinder<PlatformActivity> {

    @Override
    public Unbinder bind(Finder finder, PlatformActivity target, Object source) {
        return new PlatformActivity_ViewBinding<>(target, finder, source);
    }
}
