/*
 * A dialog fragment whose whole content is an indeterminate ProgressBar built in code, with no
 * layout file.
 */
package com.android.baselibrary.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Waiting dialog: a spinning ProgressBar.
 */
public class ProgressDialog extends DialogFragment {

    /**
     * BaseProgressCallBack shows the dialog in a fragment manager under this tag.
     */
    public static String TAG = ProgressDialog.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ProgressBar(getContext());
    }
}
