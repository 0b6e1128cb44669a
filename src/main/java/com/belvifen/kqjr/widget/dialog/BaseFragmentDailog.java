package com.belvifen.kqjr.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog without a title or frame showing the layout inflateLayoutId() names, sized as that
 * layout's root asks: a card (wrap_content height) floats in the centre over a dimmed screen; a
 * root that fills the screen (match_parent height, drawing its own dimmed background) gets the
 * whole screen.
 */
public abstract class BaseFragmentDailog extends DialogFragment {

    private int rootWidth, rootHeight;

    public abstract int inflateLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against a parent only to read the root's layout_width and layout_height.
        View root = inflater.inflate(inflateLayoutId(), new FrameLayout(inflater.getContext()), false);
        rootWidth = root.getLayoutParams().width;
        rootHeight = root.getLayoutParams().height;
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(rootWidth, rootHeight);
            if (rootHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
