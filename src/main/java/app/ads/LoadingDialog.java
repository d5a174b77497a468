package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Covers the wait while an interstitial loads, with a progress spinner.
 */
public class LoadingDialog extends Dialog {

    /**
     * The title feature is requested before setContentView, because requesting a window feature
     * after content is added throws.
     */
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
