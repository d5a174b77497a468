/*
 * Builds MainActivity on a fixed 360 by 640 dp screen with native graphics, so views get real
 * sizes and really draw. The content view tree is printed as indented lines, and the whole decor
 * view is rendered to a PNG.
 */
package com.solronex.livecrickettvwatchfreeonline21;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start here: runs MainActivity, the launcher activity, under Robolectric, prints what
 * the launch screen shows and saves it as target/launch-screen.png. Run it with
 * {@code mvn test -Dtest=LaunchScreen}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchScreen {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper first lets posted work, such as ad callbacks, change the views
        // before they are printed and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root.findViewById(android.R.id.content), "");

        // The bitmap takes the decor view's laid-out size, which follows the @Config screen.
        // createBitmap throws if either side is 0, which happens if the view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist.
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/launch-screen.png")) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/launch-screen.png");
    }

    private static void print(View view, String indent) {
        // getResourceEntryName throws Resources.NotFoundException for an id that is not a
        // resource, such as one generated in code.
        String id = view.getId() == View.NO_ID ? "" : " id=" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
        // Any view that is not VISIBLE is marked hidden, whether it is INVISIBLE or GONE.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            // Recurses depth-first, adding two spaces per level, so a child of the content view
            // prints with two spaces and its children with four.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
