/*
 * Shows a progress dialog that back and outside taps cannot close, so the caller must keep the
 * returned Dialog and later pass it to dismissDialog.
 */
package com.telneza.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class DialogUtils {
    public static Dialog displayProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }
}
