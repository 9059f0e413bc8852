/*
 * Shows and hides a blocking progress dialog built from an app layout and a custom style. The
 * caller must call show before dismiss.
 */
package com.brivevo.uniquead.utils;

import android.app.Dialog;
import android.content.Context;

import com.brivevo.uniquead.R;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : LoadingDialog
 */

public class LoadingDialog {
    Context context;
    Dialog dialogView;
    public LoadingDialog(Context context)
    {
        this.context = context;
    }

    public void show()
    {
        // A new Dialog is built on every show and replaces the field, so dismiss closes only the
        // latest one. dialogView stays null until the first show.
        dialogView = new Dialog(context, R.style.CustomAlertDialog);
        dialogView.setCanceledOnTouchOutside(false);
        dialogView.setContentView(R.layout.progress_dialog_layout);
        dialogView.show();
    }

    public void dismiss()
    {
        dialogView.dismiss();
    }
}
