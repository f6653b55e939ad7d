/*
 * Robolectric tests for ViewHelper's UI shortcuts. showToast is checked by reading the Snackbar it
 * attaches to the activity's content view. The two no-title dialogs are checked through their
 * content, buttons and cancel setting after show.
 */
package com.evnero.android.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evnero.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh, fully started activity, so its content view starts with no
        // Snackbar from an earlier case.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void showToastShowsASnackbarWithTheText() {
        ViewGroup content = activity.findViewById(android.R.id.content);

        ViewHelper.showToast(content, "已保存");
        assertEquals("已保存", shownSnackbarText(content));

        // The resource-id overload must resolve the string through the activity's resources before
        // showing it.
        ViewHelper.showToast(content, android.R.string.ok);
        assertEquals(activity.getString(android.R.string.ok), shownSnackbarText(content));
    }

    /**
     * Idles the main looper so the posted Snackbar show runs. It then reads the text of content's
     * last child, which assumes the Snackbar is the newest view added.
     */
    private static String shownSnackbarText(ViewGroup content) {
        shadowOf(Looper.getMainLooper()).idle();
        View snackbar = content.getChildAt(content.getChildCount() - 1);
        return ((TextView) snackbar.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void noTitleTextDialogHasOneBlueButtonAndCannotBeCancelled() {
        MaterialDialog dialog = ViewHelper.buildNoTitleTextDialog(activity, "版本已是最新");
        dialog.show();

        assertEquals("版本已是最新", dialog.getContentView().getText().toString());
        // The only visible button sits in the NEGATIVE action slot, labelled 确定 and coloured
        // R.color.blue, while the POSITIVE slot is GONE.
        assertEquals("确定", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.blue),
                dialog.getActionButton(DialogAction.NEGATIVE).getCurrentTextColor());
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.POSITIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void clickOnConfirmReachesTheListener() {
        final MaterialDialog[] clicked = new MaterialDialog[1];
        MaterialDialog dialog = ViewHelper.buildNoTitleTextDialog2(activity, "确认退出？",
                new ViewHelper.OnPositiveBtnClickedListener() {
                    @Override
                    public void onPositiveBtnClicked(MaterialDialog dialog) {
                        clicked[0] = dialog;
                    }
                });
        dialog.show();

        // The confirm button is again the NEGATIVE slot; clicking it must call
        // onPositiveBtnClicked with the same dialog instance.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertSame(dialog, clicked[0]);
    }
}
