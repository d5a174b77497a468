/*
 * Handles OK in the no-internet dialog: asks the receiver to recheck connectivity, which may open
 * a new dialog, then cancels the one that was clicked.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final NetworkReceiver receiver;

    public RetryClickListener(NetworkReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        receiver.showNoInternetDialog(context);
        dialog.cancel();
    }
}
