package com.android.baselibrary;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; TAG names the concrete fragment.
 */
public class AbsFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
}
