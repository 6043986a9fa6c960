package com.torbelor.tismartcab.client.presentation.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Message dialogs with one or two buttons. Titles, messages and button texts come as strings or as
 * string resource ids; an empty title shows no title. The dialogs close only through their
 * buttons, and a null listener just closes the dialog.
 */
public class AlertUtils {

    public static void showMessageAccept(Context context, String title, String message, int textButton,
                                         DialogInterface.OnClickListener listener) {
        showMessageAccept(context, title, message, context.getString(textButton), listener);
    }

    public static void showMessageAccept(Context context, String title, int message, int textButton,
                                         DialogInterface.OnClickListener listener) {
        showMessageAccept(context, title, context.getString(message), context.getString(textButton), listener);
    }

    public static void showMessageAccept(Context context, int title, String message, int textButton,
                                         DialogInterface.OnClickListener listener) {
        showMessageAccept(context, context.getString(title), message, context.getString(textButton), listener);
    }

    public static void showMessageAccept(Context context, int title, int message, int textButton,
                                         DialogInterface.OnClickListener listener) {
        showMessageAccept(context, context.getString(title), context.getString(message), context.getString(textButton), listener);
    }

    /**
     * The dismiss listener runs however the dialog closes.
     */
    public static void showMessageAccept(Context context, int title, String message, String textButton,
                                         DialogInterface.OnClickListener listener,
                                         DialogInterface.OnDismissListener dismissListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(textButton, listener)
                .setOnDismissListener(dismissListener)
                .show();
    }

    /**
     * Like the others, with an icon left of the title; an icon of 0 shows none.
     */
    public static void showMessageAccept(Context context, int icon, int title, String message, int textButton,
                                         DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(textButton, listener);
        if (icon != 0) {
            builder.setIcon(icon);
        }
        builder.show();
    }

    public static void showMessageAccept(Context context, String title, String message, String textButton,
                                         DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(textButton, listener)
                .show();
    }

    /**
     * Two buttons: the first text and listener make the positive button, the second ones the
     * negative button. A null text leaves that button out.
     */
    public static void showMessageAcceptNegative(Context context, Integer title, String message,
                                                 Integer textPositive, DialogInterface.OnClickListener positiveListener,
                                                 Integer textNegative, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false);
        if (title != null) {
            builder.setTitle(title);
        }
        if (textPositive != null) {
            builder.setPositiveButton(textPositive, positiveListener);
        }
        if (textNegative != null) {
            builder.setNegativeButton(textNegative, negativeListener);
        }
        builder.show();
    }

    /**
     * One neutral button.
     */
    public static void showMessageNeutral(Context context, int title, String message, int textButton,
                                          DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(textButton, listener)
                .show();
    }
}
