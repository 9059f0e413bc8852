/*
 * Shared helper: a lazily created singleton that holds a Context for network checks and
 * PrettyDialog alerts, plus static unit converters. getInstance(Context) installs each caller's
 * context on the single instance. getInstance() returns whatever instance exists, which has a null
 * context if this overload created it. Both dialog methods keep the latest dialog in one field,
 * which their Ok button dismisses. Each converter takes a numeric unit code and returns 0 for any
 * code it does not handle.
 */
package com.brivevo.uniquead.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivevo.uniquead.R;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : Utility class contains public methods.
 */

public class Utility {
    private static Utility mInstance = null;
    Context context;
    private PrettyDialog prettyDialog;
    private Utility() {}

    /**
     * Public, so callers can also build separate instances that getInstance never returns.
     */
    public Utility(Context context) {
        this.context = context;
    }

    /**
     * If this call creates the instance, context stays null until getInstance(Context) runs. Until
     * then, isNetworkAvailable and the dialogs would throw NullPointerException.
     */
    public static Utility getInstance() {
        if(mInstance == null) {
            mInstance = new Utility();
        }
        return mInstance;
    }

    public static Utility getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new Utility(context);
        }
        // Dialogs and network checks use the caller's context, not the first caller's.
        mInstance.context = context;
        return mInstance;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the check below then
        // yields false instead of throwing.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showSuccessDialog(String message)
    {
        // A new dialog is built on each call, and the field keeps only the latest one.
        prettyDialog = new PrettyDialog(context);
        prettyDialog
                .setTitle("Unique Advertizer")
                .setMessage(message)
                .setIcon(
                        R.drawable.pdlg_icon_success,     // icon resource
                        R.color.pdlg_color_green,      // icon tint
                        new PrettyDialogCallback() {  // icon OnClick listener
                            // Icon taps do nothing.
                            @Override
                            public void onClick() {

                            }
                        }
                )
                .addButton(
                        "Ok",                    // button text
                        R.color.pdlg_color_white,        // button text color
                        R.color.colorMain,        // button background color
                        new PrettyDialogCallback() {    // button OnClick listener
                            @Override
                            public void onClick() {
                                // Only the Ok button closes the dialog from this code.
                                prettyDialog.dismiss();
                            }
                        }
                )
                .show();
    }

    /**
     * Same as showSuccessDialog except for the close icon and its red tint.
     */
    public void showErrorDialog(String message)
    {
        prettyDialog = new PrettyDialog(context);
        prettyDialog
                .setTitle("Unique Advertizer")
                .setMessage(message)
                .setIcon(
                        R.drawable.pdlg_icon_close,     // icon resource
                        R.color.pdlg_color_red,      // icon tint
                        new PrettyDialogCallback() {  // icon OnClick listener
                            @Override
                            public void onClick() {

                            }
                        }
                )
                .addButton(
                        "Ok",                    // button text
                        R.color.pdlg_color_white,        // button text color
                        R.color.colorMain,        // button background color
                        new PrettyDialogCallback() {    // button OnClick listener
                            @Override
                            public void onClick() {
                                prettyDialog.dismiss();
                            }
                        }
                )
                .show();
    }

    // convert to feet
    public static double toFeet(double value, int type) {
        // Any code other than 1, 2 or 3 falls through and returns 0. For example, type 1 with 36
        // gives 36 / 12 = 3, and type 3 with 1 gives 1 / 0.3048 ≈ 3.281.
        double returnValue = 0;
        if (type == 1) {
            // Inches
            returnValue = (value / 12.0);
        } else if (type == 2) {
            // Feet
            returnValue = value;
        } else if (type == 3) {
            // Meter
            returnValue = (value / 0.3048);
        }
        return returnValue;
    }

    // convert to inch
    public static double toInch(double value, int type) {
        // Uses the same codes as toFeet. Type 2 with 2 gives 24, type 3 with 1 gives 1 / 0.0254 ≈
        // 39.37, and other codes give 0.
        double returnValue = 0;
        if (type == 1) {
            // Inches
            returnValue = value;
        } else if (type == 2) {
            // Feet
            returnValue = (value * 12.0);
        } else if (type == 3) {
            // Meter
            returnValue = (value / 0.0254);
        }
        return returnValue;
    }

    // convert to kg
    public static double toKilogram(double value, int type) {
        // Only codes 9 and 10 are handled, so a length code such as 1 returns 0. Type 9 with 2.5
        // gives 2500.
        double returnValue = 0;
        if (type == 9) {
            // Tonnes
            returnValue = (value * 1000.0);
        } else if (type == 10) {
            // Kilogram
            returnValue = value;
        }
        return returnValue;
    }

    // convert to liter
    public static double toLiter(double value, int type) {
        // Only codes 4 and 5 are handled. Type 4 with 750 gives 0.75, and anything else gives 0.
        double returnValue = 0;
        if (type == 4) {
            // Millilitre
            returnValue = (value / 1000.0);
        } else if (type == 5) {
            // Litre
            returnValue = value;
        }
        return returnValue;
    }
}
