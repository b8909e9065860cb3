/*
 * Checks, under Robolectric, that the notification popup layouts build the expected view tree. It
 * also checks that the native popup shows its message in the expected colour inside a shown
 * Dialog, and that the "don't show today" checkbox swaps its button drawable as it is checked and
 * unchecked. Layouts reach the checks either through a Dialog on a resumed activity or through
 * inflate, which themes the application context. assertViews then walks id and class pairs against
 * the result.
 */
package com.valrovan.sdk.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * The theme wrapper lets attributes used by the layout resolve against the transparent theme,
     * and the null parent means no parent layout params are applied to the root.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.LNNotificationsTransparentTheme)).inflate(layout, null);
    }

    /**
     * Arguments alternate id then expected class, so (idA, LinearLayout.class, idB,
     * ImageView.class) makes two checks. An odd count throws ArrayIndexOutOfBoundsException, a
     * missing id throws NullPointerException from getClass, and assertSame fails on a subclass of
     * the expected class.
     */
    private static void assertViews(View root, Object... idsAndClasses) {
        for (int i = 0; i < idsAndClasses.length; i += 2) {
            assertSame(idsAndClasses[i + 1], root.findViewById((Integer) idsAndClasses[i]).getClass());
        }
    }

    @Test
    public void nativePopupShowsItsMessageInADialog() {
        // setup() takes the activity through its lifecycle to a resumed, visible state so the
        // dialog has a host to show against.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity, R.style.LNNotificationsTransparentTheme);
        dialog.setContentView(R.layout.ln_notifications_dialog_native_popup);
        ((TextView) dialog.findViewById(R.id.ln_notifications_tv_message)).setText("Hello");
        dialog.show();

        // The root id is included in the pairs because findViewById also matches the view it is
        // called on.
        View root = dialog.findViewById(R.id.ln_notifications_ll_root);
        assertViews(root,
                R.id.ln_notifications_ll_root, LinearLayout.class,
                R.id.ln_notifications_ll_background, LinearLayout.class,
                R.id.ln_notifications_iv_background, ImageView.class,
                R.id.ln_notifications_ll_content, LinearLayout.class,
                R.id.ln_notifications_iv_content, ImageView.class,
                R.id.ln_notifications_tv_message, TextView.class,
                R.id.ln_notifications_iv_action, ImageView.class,
                R.id.ln_notifications_iv_close, ImageView.class,
                R.id.ln_notifications_cb_dont_show_today, CheckBox.class);
        TextView message = root.findViewById(R.id.ln_notifications_tv_message);
        assertEquals("Hello", message.getText().toString());
        // The layout must apply the same colour that ValuesTest asserts for the native dialog
        // message colour resource.
        assertEquals(0xFF333333, message.getCurrentTextColor());
    }

    @Test
    public void pictureAndWebViewPopupsInflate() {
        // Both popups share the background, close and checkbox ids, and differ only in a picture
        // view versus a container frame.
        assertViews(inflate(R.layout.ln_notifications_dialog_picture_popup),
                R.id.ln_notifications_fl_bg, FrameLayout.class,
                R.id.ln_notifications_iv_picture, ImageView.class,
                R.id.ln_notifications_iv_close, ImageView.class,
                R.id.ln_notifications_cb_dont_show_today, CheckBox.class);
        assertViews(inflate(R.layout.ln_notifications_dialog_webview_popup),
                R.id.ln_notifications_fl_bg, FrameLayout.class,
                R.id.ln_notifications_fl_container, FrameLayout.class,
                R.id.ln_notifications_iv_close, ImageView.class,
                R.id.ln_notifications_cb_dont_show_today, CheckBox.class);
    }

    @Test
    public void checkboxButtonFollowsItsCheckedState() {
        CheckBox checkBox = inflate(R.layout.ln_notifications_dialog_picture_popup)
                .findViewById(R.id.ln_notifications_cb_dont_show_today);
        checkBox.setChecked(true);
        // getCurrent returns the drawable that the button's state list picks for the present
        // state, and the shadow records the resource it was built from. Checking after each toggle
        // proves the state list maps checked and unchecked to the two white drawables.
        assertEquals(R.drawable.ln_notifications_checkbox_white_checked,
                shadowOf(checkBox.getButtonDrawable().getCurrent()).getCreatedFromResId());
        checkBox.setChecked(false);
        assertEquals(R.drawable.ln_notifications_checkbox_white_unchecked,
                shadowOf(checkBox.getButtonDrawable().getCurrent()).getCreatedFromResId());
    }
}
