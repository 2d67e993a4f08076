/*
 * Builds and shows AlertDialogs for the app: a one-button and a two-button message dialog whose
 * message text is resized from a dimension resource, and a progress dialog that shows a layout and
 * is handed back to the caller. The caller keeps that returned dialog and closes it later with
 * dismissDialog.
 */
package com.tortafen.uninstallsystemapps.g;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tortafen.uninstallsystemapps.R;

public class DialogHelper {
    public static void showDialog(Context context, String title, String body, String buttonLabel, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle(title);
        alert.setMessage(body);
        alert.setPositiveButton(buttonLabel, listener);
        AlertDialog dialog = alert.create();

        // The message TextView is looked up only after show(), once the dialog's content views are
        // in place.
        dialog.show();
        // Apply the configured message text size
        TextView message = dialog.findViewById(android.R.id.message);
        float size = context.getResources().getDimension(R.dimen.alert_dialog_message_size);
        // getDimension already returns pixels scaled for the screen density, so the size is
        // applied in PX units unchanged; an SP or DP unit here would scale it a second time.
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public static void showDialogTwoButtons(Context context, String title, String body, String positiveLabel, DialogInterface.OnClickListener positiveListener, String negativeLabel, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle(title);
        alert.setMessage(body);

        alert.setPositiveButton(positiveLabel, positiveListener);
        alert.setNegativeButton(negativeLabel, negativeListener);

        AlertDialog dialog = alert.create();

        dialog.show();
        // Apply the configured message text size
        TextView message = dialog.findViewById(android.R.id.message);
        float size = context.getResources().getDimension(R.dimen.alert_dialog_message_size);
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }


    public static AlertDialog showProgressDialog(Context context, String title) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);

        // The dialog has no buttons, so closing it is left to the code that holds the returned
        // dialog.
        alert.setView(R.layout.dialog_progress_circular);

        AlertDialog dialog = alert.create();
        dialog.show();

        return dialog;
    }

    public static void dismissDialog(AlertDialog dialog) {
        // A null dialog is ignored, so callers can dismiss without checking whether a progress
        // dialog was ever created.
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }
}
