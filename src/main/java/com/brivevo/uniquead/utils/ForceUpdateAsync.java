/*
 * Checks in the background whether the store lists a newer version than the installed one and, if
 * so, offers the update. doInBackground fetches the page and extracts a version string, or returns
 * null. onPostExecute runs on the main thread and compares that string with VERSION_NAME through
 * isNewer. It shows the dialog only when the listed version is higher and the activity is not
 * finishing. Network errors and a missing or malformed version all end as null, so the user sees
 * nothing.
 */
package com.brivevo.uniquead.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.brivevo.uniquead.BuildConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : ForceUpdateAsync
 *
 * Reads the version listed on the store page (STORE_URL + "?id=" + package). The page must hold
 * it as the text of the element marked itemprop="softwareVersion", in dotted numbers, e.g.
 * <div itemprop="softwareVersion">1.2.0</div>. When it is newer than VERSION_NAME a dialog offers
 * the update; an unreachable page or a page without that element shows nothing.
 */

public class ForceUpdateAsync extends AsyncTask<Void, Void, String> {
    /**
     * The store address can be overridden with the uniquead.store_url system property; otherwise
     * the default is used, and the same base also serves as the browser fallback below.
     */
    private static final String STORE_URL = System.getProperty("uniquead.store_url", "http://play.google.com/store/apps/details");
    private static final String VERSION_MARK = "itemprop=\"softwareVersion\"";
    private Activity activity;

    public ForceUpdateAsync(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids)
    {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(STORE_URL + "?id=" + BuildConfig.APPLICATION_ID).openConnection();
            // Connecting and reading each give up after 10 seconds with an IOException, which is
            // returned as null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            StringBuilder page = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    page.append(line).append('\n');
                }
            } finally {
                // Runs whether reading succeeds or throws, so the connection is released in both
                // cases.
                connection.disconnect();
            }

            int mark = page.indexOf(VERSION_MARK);
            if (mark == -1) {
                return null;
            }
            // For <div itemprop="softwareVersion">1.2.0</div>, start lands on the 1 just after the
            // first > following the mark, and end lands on the < of </div>. If no > exists,
            // indexOf gives -1 and start becomes 0, which the check below treats as not found.
            int start = page.indexOf(">", mark) + 1;
            int end = page.indexOf("<", start);
            if (start == 0 || end == -1) {
                return null;
            }
            String version = page.substring(start, end).trim();
            // Only digits separated by single dots pass, such as 1.2.0; anything else, including
            // an empty string, gives null.
            return version.matches("\\d+(\\.\\d+)*") ? version : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(final String latestVersion)
    {
        // isFinishing keeps the dialog from being shown on an activity that is going away.
        if (latestVersion == null || activity.isFinishing() || !isNewer(latestVersion, BuildConfig.VERSION_NAME)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("Version " + latestVersion + " is available on the Play Store.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Opened the same way as DrawerActivity.rateUsOnPlayStore.
                        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            activity.startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(STORE_URL + "?id=" + activity.getPackageName())));
                        }
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /**
     * Compares dotted numbers part by part; a missing part counts as 0.
     */
    private static boolean isNewer(String listed, String current)
    {
        String[] a = listed.split("\\.");
        String[] b = current.split("\\.");
        // Example: listed 1.10 against current 1.9.3 compares 1 with 1, then 10 with 9, and
        // returns true. Listed 1.2 against 1.2.0 pads the shorter version with 0 and ends equal.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal versions do not count as newer, so no dialog is shown.
        return false;
    }
}
