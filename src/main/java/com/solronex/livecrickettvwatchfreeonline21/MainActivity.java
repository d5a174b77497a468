/*
 * Runs the full-screen start screen: it loads a native ad, posts a delayed SlideshowTask, and
 * offers links to the url string page, MenuActivity, a privacy page, sharing and the store
 * listing. onCreate registers a connectivity NetworkReceiver that onDestroy unregisters, so those
 * two calls must stay paired. The back key does not leave directly; it opens a non-cancelable exit
 * dialog with a second native ad, where Yes closes every activity in the task and shows the home
 * screen, and No only dismisses it.
 */
package com.solronex.livecrickettvwatchfreeonline21;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ads.AdLoader;
import app.ads.NetworkReceiver;
import app.ads.SlideshowTask;

import com.facebook.ads.NativeAdLayout;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends Activity {

    public ImageView privacyButton, startButton, shareButton, rateButton;
    public Intent intent;
    /**
     * Created and registered in onCreate, unregistered in onDestroy; unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered, so the registration must
     * stay in onCreate.
     */
    public NetworkReceiver networkReceiver;
    /**
     * Five drawable ids with valid indices 0 to 4; currentImageIndex starts at 0, the first entry.
     * Both are public, and no method in this class reads them.
     */
    public int[] smallImages = {R.drawable.small1, R.drawable.small2, R.drawable.small3, R.drawable.small4, R.drawable.small5};
    public int currentImageIndex = 0;
    public GifImageView quizGif,quiz2Gif;

    /**
     * Found in onCreate right before SlideshowTask is posted; tapping it opens the url page.
     */
    public View qbAdsView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the grid screen, the title must be removed before setContentView runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        networkReceiver = new NetworkReceiver();
        // Registered here for connectivity changes; onDestroy unregisters it so the receiver does
        // not leak.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        //findViews for ads

        /*native ads*/
        RelativeLayout relativeNativeAds = findViewById(R.id.relative_native_ads);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        TextView nativeAdsText = findViewById(R.id.ntive_ads_text);
        // The ad goes into relative_native_ads with ntive_ads_text passed as its label view, using
        // the id from fb_native_id.
        AdLoader.showNativeAd(MainActivity.this, relativeNativeAds, nativeAdsText, getString(R.string.fb_native_id),false);

         quizGif = (GifImageView) findViewById(R.id.quiz);
        quizGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same Custom Tab setup as the grid images: the styled builder opens the url,
                // and the inner intent of a plain CustomTabsIntent, wrapped in a PendingIntent
                // with request code 100, backs the action button.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                customTabsIntent.intent.setData(Uri.parse(getResources().getString(R.string.url)));
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(MainActivity.this, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);

                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent1 = builder.build();
                customTabsIntent1.launchUrl(MainActivity.this, Uri.parse(getResources().getString(R.string.url)));
            }
        });
        // The second gif behaves exactly like the first.
        quiz2Gif = (GifImageView) findViewById(R.id.quiz2);
        quiz2Gif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                customTabsIntent.intent.setData(Uri.parse(getResources().getString(R.string.url)));
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(MainActivity.this, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);

                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent1 = builder.build();
                customTabsIntent1.launchUrl(MainActivity.this, Uri.parse(getResources().getString(R.string.url)));
            }
        });

       qbAdsView = findViewById(R.id.img_qbads);
        // A Handler built with no arguments binds to the current thread's looper, here the main
        // thread, so SlideshowTask runs on the UI thread, first 2000 ms after onCreate; it
        // receives the activity itself.
        Handler handler = new Handler();
        handler.postDelayed(new SlideshowTask(MainActivity.this), 2000);

        qbAdsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read once into urlToLoad for the launch, while the action button
                // intent reads it again; both values come from the same resource.
                String urlToLoad = getString(R.string.url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                customTabsIntent.intent.setData(Uri.parse(getString(R.string.url)));
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(MainActivity.this, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent1 = builder.build();
                customTabsIntent1.launchUrl(MainActivity.this, Uri.parse(urlToLoad));
            }
        });


        //inflate menu buttons
        startButton = (ImageView) findViewById(R.id.llStart);
        shareButton = (ImageView) findViewById(R.id.llShare);
        rateButton = (ImageView) findViewById(R.id.llRate);
        privacyButton = (ImageView) findViewById(R.id.llPrvacy);
        //set click listeners
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MenuActivity opens on top, and this screen stays on the back stack.
                intent = new Intent(MainActivity.this.getApplicationContext(), MenuActivity.class);
                startActivity(intent);
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/privacy-policy.html"));
                startActivity(browserIntent);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The body ends with the store path plus getPackageName(), so the shared link
                // always names the installed package; a package a.b gives ...details?id=a.b.
                String shareBody = "Watch Live Cricket Match by Using this App.Would you like to try?....\n\nDownload From :\nplay.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "Live Cricket TV";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // createChooser shows the "Share via" picker on every tap instead of reusing a
                // default app.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                try {
                    uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy(), matching the single registration in onCreate.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A new Dialog is built on every back press, and super is never called, so the back key
        // alone never closes this activity.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        // Because it is not cancelable, back presses and outside taps leave it open, so only Yes
        // or No can close it.
        dialog.setCancelable(false);

        RelativeLayout relativeNativeAds = dialog.findViewById(R.id.relative_native_ads);
        NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.native_ad_container);
        TextView nativeAdsText = dialog.findViewById(R.id.ntive_ads_text);
        // The lookups go through dialog.findViewById because these views belong to custom_dialog,
        // not to the activity layout, and a fresh native ad is requested on every back press.
        AdLoader.showNativeAd(MainActivity.this, relativeNativeAds, nativeAdsText, getString(R.string.fb_native_id),false);

        // The quiz gif inside the dialog opens the same url tab as the gifs set up in onCreate.
        GifImageView img = (GifImageView) dialog.findViewById(R.id.quiz);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                customTabsIntent.intent.setData(Uri.parse(getResources().getString(R.string.url)));
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(MainActivity.this, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);

                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent1 = builder.build();
                customTabsIntent1.launchUrl(MainActivity.this, Uri.parse(getResources().getString(R.string.url)));
            }
        });
        ((TextView) dialog.findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends every activity in this task, then shows the home screen; NEW_TASK is set on
                // the home intent so it starts in the launcher's own task. The dialog is dismissed
                // first so its window does not outlive the activity.
                dialog.dismiss();
                finishAffinity();
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
            }
        });
        ((TextView) dialog.findViewById(R.id.no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the dialog, and the activity keeps running.
                dialog.dismiss();
            }
        });

        // show() comes last, so every listener is attached before the user can tap anything.
        dialog.show();
    }
}
