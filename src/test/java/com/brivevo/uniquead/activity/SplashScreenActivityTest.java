/*
 * Tests the launcher screen. With camera and storage granted, it waits out its delay and opens the
 * first-run screen for a new install or home for a signed-in customer, finishing itself either
 * way. A refused camera permission makes it finish without the wait.
 */
package com.brivevo.uniquead.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brivevo.uniquead.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start job: the launcher waits out its delay and opens the first-run screen or the signed-in home. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.server();
        Application app = (Application) AppHarness.context();
        // Granted up front so the splash reaches its timer instead of stopping at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private Intent screenAfterDelay() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the simulated main-looper clock by 4000 ms, enough for the delayed start,
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(true, splash.isFinishing());
        return next;
    }

    @Test
    public void newInstallOpensTheFirstRunScreen() {
        assertEquals(StartActivity.class.getName(), screenAfterDelay().getComponent().getClassName());
    }

    @Test
    public void refusedCameraClosesInsteadOfWaiting() {
        Application app = (Application) AppHarness.context();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Feeds the result a permission prompt would return: storage granted, camera denied,
        // request code 1.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void signedInCustomerOpensHome() {
        AppHarness.signIn(1, "AHMED RAZA", "923001234567", "1234", true);
        assertEquals(DrawerActivity.class.getName(), screenAfterDelay().getComponent().getClassName());
    }
}
