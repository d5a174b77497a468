package b.g.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the name under which the code looks up colours; it hands on to androidx.core's
 * {@link ContextCompat}.
 */
public class a_2 {
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
