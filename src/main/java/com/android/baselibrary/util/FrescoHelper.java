/*
 * Points a Fresco drawee view at a URI; Fresco then fetches, caches and draws the image.
 */
package com.android.baselibrary.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image loading through Fresco.
 */
public class FrescoHelper {

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
