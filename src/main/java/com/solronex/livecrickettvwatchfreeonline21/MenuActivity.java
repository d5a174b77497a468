/*
 * Shows a full-screen window with no title bar whose only wired-up view, liveCricket, starts
 * GridViewActivity; the activity never finishes itself, so it stays on the back stack under the
 * grid.
 */
package com.solronex.livecrickettvwatchfreeonline21;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The screen between the launch screen and the grid: its one entry opens GridViewActivity.
 */
public class MenuActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which the platform enforces by
        // throwing, so these calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu);

        findViewById(R.id.liveCricket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GridViewActivity.class));
            }
        });
    }
}
