/*
 * Shows a spinner while it checks permissions and looks up the device's public IP, then opens the
 * next screen after a fixed delay. onCreate starts the IP request and the permission check
 * together. When READ_EXTERNAL_STORAGE and CAMERA are both held, it schedules handlerSplash at
 * once; otherwise the answer to the system prompt, handled in onRequestPermissionsResult, either
 * schedules it or closes the app. The delayed task compares the fetched IP with
 * Globals.PUBLIC_IP_ADDRESS to set Globals.IS_PRIVATE, and picks DrawerActivity or StartActivity
 * from the saved session. The handler field is shared with onDestroy so that a pending start can
 * be dropped.
 */
package com.brivevo.uniquead.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.databinding.ActivitySplashScreenBinding;
import com.brivevo.uniquead.utils.Globals;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.github.ybq.android.spinkit.style.Circle;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {
    Context context = SplashScreenActivity.this;
    Utility utility;
    /**
     * The IP response callback writes this and the delayed task reads it; if no response has
     * arrived within the delay, the task compares this initial value instead.
     */
    String ipAddress = "";
    ActivitySplashScreenBinding binding;
    SharedHelper sharedHelper;
    // Holds the delayed start of the next screen, so onDestroy can cancel it.
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Circle circle = new Circle();
        binding.spinKit.setIndeterminateDrawable(circle);
        utility = new Utility(context);
        sharedHelper = new SharedHelper(context);

        getPublicIP();
        // When a permission is missing, isAllPermissionGranted has already shown the system
        // prompt, so only a hint appears here and navigation waits for onRequestPermissionsResult.
        if (!isAllPermissionGranted()) {
            Toast.makeText(SplashScreenActivity.this, "Please allow Permission to continue..", Toast.LENGTH_SHORT).show();
        } else if (isAllPermissionGranted()) {
            startActivity();
        }
    }

    /**
     * Returns true only when both permissions are held. As a side effect it asks for any missing
     * ones under request code 1, which onRequestPermissionsResult matches. Below API 23 the
     * Activity's checkSelfPermission is never called and true is returned.
     */
    public boolean isAllPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                Log.v("PPP", "Permission is revoked");
                ActivityCompat.requestPermissions(SplashScreenActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("PPP", "Permission is granted");
            return true;
        }
    }

    public void startActivity() {
        handlerSplash();
    }


    public void handlerSplash() {
        // The IP is read only once this delay of 4000 ms (4 s) passes, so an IP response that
        // arrives later than that does not affect IS_PRIVATE.
        int DURATION = 4000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (ipAddress.equals(Globals.PUBLIC_IP_ADDRESS)) {
                    Globals.IS_PRIVATE = true;
                } else {
                    Globals.IS_PRIVATE = false;
                }

                UserSessionManager sessionManager = new UserSessionManager(context);
                Session session = sessionManager.getSessionDetails();

                // A logged-in session, or any non-zero stored customer ID, opens the drawer; a
                // customer ID of 0 without a login goes to StartActivity.
                if (sessionManager.isLoggedIn()) {
                    startActivity(new Intent(SplashScreenActivity.this, DrawerActivity.class));
                } else if (session.getCustomerID()!=0) {
                    startActivity(new Intent(SplashScreenActivity.this, DrawerActivity.class));
                } else {
                    startActivity(new Intent(SplashScreenActivity.this, StartActivity.class));
                }

                // close this activity
                finish();
            }
        }, DURATION);
    }

    private void getPublicIP() {
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URLHelper.IP_URL,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The whole response text is searched for "ip", so getString runs only when
                    // that text appears anywhere; if the key itself is missing, the JSONException
                    // shows an error dialog.
                    if (response.toString().contains("ip")) {
                        ipAddress = response.getString("ip");
                    }
                } catch (JSONException e) {
                    utility.showErrorDialog(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            // On a network error nothing is changed, and ipAddress keeps its current value.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults, which happens when the request is cancelled, or a denied
                // permission closes the app.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Both permissions are checked again before moving on. If the first is granted
                    // but CAMERA is not, the app closes as for a denied first permission.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Reached only when the user accepts both permissions; this schedules the
                        // same delayed start that onCreate uses.
                        startActivity();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A splash that is left or rotated away before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
