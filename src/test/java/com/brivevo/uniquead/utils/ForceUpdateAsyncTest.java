package com.brivevo.uniquead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.activity.DrawerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import shopserver.ShopServer;

/** The update check that home starts: a dialog only when the store lists a newer version than the app's. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateAsyncTest {
    private ShopServer server;
    private DrawerActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.server();
        // the store page is read on the calling thread, so its result is posted before the home screen idles
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens home as the user does and returns the update dialog it shows, if any. */
    private AlertDialog updateDialogOnHome() {
        home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                found = (AlertDialog) dialog;
            }
        }
        return found;
    }

    @Test
    public void newerStoreVersionOffersTheUpdate() {
        // 1.1.10 is newer than the app's 1.1.9 only when the parts are compared as numbers
        server.setStoreVersion("1.1.10");
        AlertDialog dialog = updateDialogOnHome();
        assertNotNull(dialog);
        assertEquals("Version 1.1.10 is available on the Play Store.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.brivevo.uniquead", store.getDataString());
    }

    @Test
    public void sameOrMissingStoreVersionShowsNothing() {
        assertNull(updateDialogOnHome());

        server.setStoreVersion("");
        assertNull(updateDialogOnHome());
    }
}
