/*
 * Static UI helpers: short Snackbar messages attached to a given view, and MaterialDialog builders
 * for a single-button, title-less text dialog. Each dialog builder returns the dialog unshown, so
 * the caller must call show.
 */
package com.evnero.android.help;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evnero.android.R;

public class ViewHelper {


    /**
     * Snackbar needs a view inside the window to find its parent; LENGTH_SHORT hides it
     * automatically.
     */
    public static void showToast(@NonNull View superView, @NonNull String text) {
        Snackbar.make(superView, text, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * Same as above, taking a string resource id instead of text.
     */
    public static void showToast(@NonNull View superView, @StringRes int textRes) {
        Snackbar.make(superView, textRes, Snackbar.LENGTH_SHORT)
                .show();
    }


    /**
     * Only negativeText is set, so the dialog shows one button labelled 确定; cancelable false means
     * back or an outside tap cannot dismiss it, only that button can.
     */
    public static MaterialDialog buildNoTitleTextDialog(Activity activity, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.negativeText("确定");
        builder.content(content);
        builder.cancelable(false);
        builder.positiveColorRes(R.color.blue);
        builder.negativeColorRes(R.color.blue);
        return builder.build();
    }

    public interface OnListItemClickedListener {
        void onListItemClicked(int position, String itemStr);
    }

    public interface OnPositiveBtnClickedListener {
        void onPositiveBtnClicked(MaterialDialog dialog);
    }

    /**
     * Same single-button dialog, but the 确定 button, which is the negative action, is reported to
     * the caller as a positive click.
     */
    public static MaterialDialog buildNoTitleTextDialog2(Activity activity, String content, final OnPositiveBtnClickedListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.negativeText("确定");
        builder.content(content);
        builder.cancelable(false);
        builder.positiveColorRes(R.color.blue);
        builder.negativeColorRes(R.color.blue);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                // The listener is called without a null check, so passing null throws when the
                // button is pressed.
                listener.onPositiveBtnClicked(dialog);
            }
        });
        return builder.build();
    }

}
