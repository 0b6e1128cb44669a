/*
 * Checks that the main screen, started without an intent, opens on the tab whose index is 0.
 */
package com.belvifen.kqjr;

import static org.junit.Assert.assertEquals;

import com.belvifen.kqjr.activity.MainActivity;

import org.junit.Test;

public class AppStartTest extends AppTest {
    @Test
    public void startsOnTheFirstTab() {
        MainActivity a = start(MainActivity.class, null);
        assertEquals(0, a.getIndex());
    }
}
