package com.braritia.bluetooth.arduinocontroller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertUtilsClass {

    AlertDialog.Builder builder;
    AlertDialog dialog;

    /**
     * Builds a new builder on every call and keeps it in the field. The OK button has no listener,
     * so tapping it just closes the dialog.
     */
    public void showOKDialog(Context context, String title, String msg){
        builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(android.R.string.ok,null);
        dialog = builder.show();
    }

    /**
     * Needs showOKDialog to have run first, otherwise builder and dialog are null. Dismisses the
     * dialog it showed last.
     */
    public void dismissDialog(){

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.cancel();
            }
        });
        dialog.dismiss();
    }

}
