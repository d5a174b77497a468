package b.d.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Stand-in for the name under which the code calls Custom Tabs; it hands on to androidx.browser's
 * {@link CustomTabsIntent}.
 */
public class i {
    /** The built Intent. */
    public final Intent a;
    private final CustomTabsIntent customTabsIntent;

    i(CustomTabsIntent customTabsIntent) {
        this.customTabsIntent = customTabsIntent;
        this.a = customTabsIntent.intent;
    }

    /** Launches url as a Custom Tab. */
    public void a(Context context, Uri url) {
        customTabsIntent.launchUrl(context, url);
    }

    /** {@link CustomTabsIntent.Builder} under the code's names. */
    public static class a_2 {
        private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        /** Adds the default share menu item. */
        public a_2 a() {
            builder.addDefaultShareMenuItem();
            return this;
        }

        public i b() {
            return new i(builder.build());
        }

        /** Sets the toolbar's action button. */
        public a_2 c(Bitmap icon, String description, PendingIntent pendingIntent, boolean shouldTint) {
            builder.setActionButton(icon, description, pendingIntent, shouldTint);
            return this;
        }

        /** Shows the page title in the toolbar. */
        public a_2 d(boolean showTitle) {
            builder.setShowTitle(showTitle);
            return this;
        }

        /** Sets the toolbar colour. */
        public a_2 e(int color) {
            builder.setToolbarColor(color);
            return this;
        }
    }
}
