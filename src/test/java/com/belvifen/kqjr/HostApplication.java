package com.belvifen.kqjr;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric hosts it (robolectric.properties): the host gives the app no native library
 * folder, so SoLoader is put in test mode before the app starts Fresco.
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
