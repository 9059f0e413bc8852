package com.brivevo.uniquead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;

/**
 * What the job tests share. Call {@link #server()} first in every test that opens a screen: it starts the stand-in
 * shop server once per Robolectric sandbox and points the app's settings at it before URLHelper reads them, then
 * reseeds its data and forgets the app's signed-in customer and cart.
 */
public final class AppHarness {
    private static ShopServer server;
    private static final Pattern SMS = Pattern.compile("code for (\\S+): (\\d{6}) \\((.+)\\)");

    private AppHarness() {
    }

    public static ShopServer server() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("uniquead.base_url", server.baseUrl());
            System.setProperty("uniquead.ip_url", server.ipUrl());
            System.setProperty("uniquead.store_url", server.storeUrl());
        }
        // Robolectric does not create the manifest's content providers, and Picasso.get() takes its context from one.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brivevo.uniquead.com.squareup.picasso");
        server.reset();
        server.setStoreVersion(BuildConfig.VERSION_NAME);
        Session session = new Session();
        session.setCustomerID(0);
        session.setEmployeeID(0);
        UserSessionManager.cart = null;
        ShadowLog.clear();
        return server;
    }

    /** Signs a seeded customer in, as the app stores it after a sign-in. */
    public static void signIn(int customerId, String name, String phone, String password, boolean dealer) {
        Session session = new Session();
        session.setCustomerID(customerId);
        session.setCustomerName(name);
        session.setContactNumber(phone);
        session.setPassword(password);
        session.setIsDealer(dealer);
        UserSessionManager manager = new UserSessionManager(context());
        manager.setSessionDetails(session);
        manager.setLoggedIn(true);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper while the app's requests go to the server, until done holds (10 s at most). */
    public static void await(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The last code that the sign-in stand-in "sent by SMS", from its log line. */
    public static String smsCode() {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuthStandIn")) {
            Matcher m = SMS.matcher(item.msg);
            if (m.find()) {
                code = m.group(2);
            }
        }
        return code;
    }

    /** Waits for the screen the app starts next and returns its intent. */
    public static Intent nextScreen(Activity from) {
        await("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds the screen an intent names, as the system would start it. */
    public static <T extends Activity> T open(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** What the server answers to a request sent to it directly. */
    public static JSONObject post(String baseUrl, String endpoint, JSONObject body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(baseUrl + "api/" + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The list inside a picker dialog's views. */
    public static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
