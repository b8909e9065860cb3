/*
 * Pins colour, dimension and theme values with xhdpi qualifiers, where density is 2, so every
 * dimension resource reads back as twice the number in its name. Colours are read with a null
 * theme. Window attributes are read through a ContextThemeWrapper on the transparent theme.
 */
package com.valrovan.sdk.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ValuesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void colours() {
        assertEquals(Color.BLACK, resources.getColor(R.color.ln_notifications_color_black, null));
        assertEquals(Color.WHITE, resources.getColor(R.color.ln_notifications_color_white, null));
        assertEquals(0xFF333333, resources.getColor(R.color.ln_notifications_native_dialog_message_text_color, null));
    }

    @Test
    public void dimensionsAreTheirNamesScaledByTheDensity() {
        // The other dimension expectations only hold at this density, so it is checked first.
        assertEquals(2f, resources.getDisplayMetrics().density, 0f);
        assertEquals(200f, resources.getDimension(R.dimen.ln_notifications_dp_100), 0f);
        // 191.25 dp times 2 gives 382.5, which a float holds exactly.
        assertEquals(382.5f, resources.getDimension(R.dimen.ln_notifications_dp_191_25), 0f);
        // This resource resolves to -8 dp, which doubles to -16.
        assertEquals(-16f, resources.getDimension(R.dimen.ln_notifications_dp_m_8), 0f);
        // Sp values also scale by the font scale; at the default scale of 1, 14 sp gives 28.
        assertEquals(28f, resources.getDimension(R.dimen.ln_notifications_sp_14), 0f);
    }

    @Test
    public void transparentThemeMakesATranslucentWindowWithoutTitle() {
        int[] attrs = {android.R.attr.windowBackground, android.R.attr.windowNoTitle, android.R.attr.windowIsTranslucent};
        TypedArray window = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.LNNotificationsTransparentTheme).obtainStyledAttributes(attrs);
        // Each default differs from the expected value, so an attribute the theme does not set
        // fails the check.
        assertEquals(Color.TRANSPARENT, window.getColor(0, Color.RED));
        assertTrue(window.getBoolean(1, false));
        assertTrue(window.getBoolean(2, false));
        // The array goes back to the framework's pool and must not be read after this.
        window.recycle();
    }
}
