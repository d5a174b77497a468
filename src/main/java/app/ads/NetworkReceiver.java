/*
 * On any broadcast that carries extras, checks for an active network and, if there is none, shows
 * an error dialog that cannot be cancelled. Its OK button, handled by RetryClickListener, runs the
 * same check again before closing the dialog, so a new dialog appears for as long as no network is
 * found.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.solronex.livecrickettvwatchfreeonline21.R;

public class NetworkReceiver extends BroadcastReceiver {

    public void showNoInternetDialog(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkConnected = connectivityManager.getActiveNetworkInfo() != null;
        if (!isNetworkConnected) {
            new AlertDialog.Builder(context)
                    .setTitle("Error")                    .setMessage("No Internet Connection Please Try Again....!!")                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.text_ok), new RetryClickListener(this, context))                    .show();
        }
    }

    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A broadcast without extras is ignored.
        if (bundle != null) {
            showNoInternetDialog(context);
        }
    }
}
