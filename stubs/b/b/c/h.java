package b.b.c;

import android.app.Activity;

/**
 * Stand-in for the activity base class that the code names under this short name; nothing of its
 * own is called, so it is a plain {@link Activity}.
 */
public class h extends Activity {
}
