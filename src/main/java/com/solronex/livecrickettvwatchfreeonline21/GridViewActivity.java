/*
 * Shows a full-screen grid of eighteen tappable tiles, each tied to a fixed web address, plus two
 * image links and two ad slots. onCreate wires everything up: the two images open the page from
 * the url string resource in a Custom Tab, AdLoader fills the native banner and banner containers,
 * and each tile builds a WebActivity intent that carries its address under the "newurl" extra.
 * Tiles never start WebActivity themselves; they hand the intent to AdLoader.showInterstitial. The
 * intent field is shared scratch state that each tile click overwrites, and both the back key and
 * the back text lead to MenuActivity.
 */
package com.solronex.livecrickettvwatchfreeonline21;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ads.AdLoader;

import com.facebook.ads.NativeAdLayout;

public class GridViewActivity extends Activity {

    /**
     * Overwritten by each tile click, by the back text and by the back key, so it only ever holds
     * the intent from the latest of these.
     */
    public Intent intent;
    /**
     * Looked up in onCreate from btn_1 through btn_18; the layout must contain every one of those
     * ids, or findViewById returns null and the matching setOnClickListener call throws a
     * NullPointerException.
     */
    public LinearLayout btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10, btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18;
    public TextView backText;
    /**
     * Both images open the same Custom Tab page, taken from the url string resource.
     */
    public ImageView quizImage,quiz2Image;

    /**
     * Starts MenuActivity instead of calling super, so the back key never finishes this activity;
     * it stays on the back stack beneath the new MenuActivity.
     */
    @Override
    public void onBackPressed() {
        intent = new Intent(getApplicationContext(), MenuActivity.class);
        startActivity(intent);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because window features can only
        // be requested before content is added; FLAG_FULLSCREEN then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gridview);

        quizImage = (ImageView) findViewById(R.id.quiz);
        quizImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Two builders are in play: this one collects the toolbar colour, share item,
                // action button and title, while the fresh builder on the next line yields a plain
                // CustomTabsIntent whose inner intent serves only as the target of the action
                // button.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(GridViewActivity.this, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                // The action button icon is decoded again from the resource on every tap, and
                // "Android" is the description passed with it.
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                // The plain intent gets the same url as the tab, so tapping the action button
                // opens that page again.
                customTabsIntent.intent.setData(Uri.parse(getResources().getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT means every tap reuses one
                // PendingIntent and replaces its extras, rather than piling up new ones;
                // FLAG_IMMUTABLE keeps the browser that receives it from changing its intent.
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(GridViewActivity.this, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);

                builder.setShowTitle(true);
                // Only this build reflects the settings made on builder; launchUrl then opens the
                // url resource in it, and that resource is read once more rather than reused from
                // above.
                CustomTabsIntent customTabsIntent1 = builder.build();
                customTabsIntent1.launchUrl(GridViewActivity.this, Uri.parse(getResources().getString(R.string.url)));
            }
        });
        quiz2Image = (ImageView) findViewById(R.id.quiz2);
        quiz2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same steps as the quiz listener, so both images open one page with identical tab
                // settings and share PendingIntent request code 100.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(GridViewActivity.this, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                customTabsIntent.intent.setData(Uri.parse(getResources().getString(R.string.url)));
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(GridViewActivity.this, 100, customTabsIntent.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);

                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent1 = builder.build();
                customTabsIntent1.launchUrl(GridViewActivity.this, Uri.parse(getResources().getString(R.string.url)));
            }
        });

         /*native banner ads*/
        TextView nativeBannerAdsText = findViewById(R.id.ntive_banner_ads_text);
        // The native banner goes into the NativeAdLayout cast from native_banner_ad_container,
        // with the placement id read from fb_nativebanner_id; the ntive_banner_ads_text view is
        // passed along with it.
        AdLoader.showNativeBannerAd(GridViewActivity.this, (NativeAdLayout) findViewById(R.id.native_banner_ad_container), nativeBannerAdsText, getString(R.string.fb_nativebanner_id));


         /*banner ads*/
        RelativeLayout relativeBannerAds = findViewById(R.id.banner_container);
        TextView bannerAdsText = findViewById(R.id.bannerAdText);
        // The banner slot gets the banner_container RelativeLayout and its bannerAdText label,
        // plus the id from fb_banner_id.
        AdLoader.showBannerAd(GridViewActivity.this, relativeBannerAds, bannerAdsText, getResources().getString(R.string.fb_banner_id));

        // The back text found here is wired to the same MenuActivity jump as the back key.
        backText = (TextView) findViewById(R.id.textBack);
        btn1 = (LinearLayout) findViewById(R.id.btn_1);
        btn2 = (LinearLayout) findViewById(R.id.btn_2);
        btn3 = (LinearLayout) findViewById(R.id.btn_3);
        btn4 = (LinearLayout) findViewById(R.id.btn_4);
        btn5 = (LinearLayout) findViewById(R.id.btn_5);
        btn6 = (LinearLayout) findViewById(R.id.btn_6);
        btn7 = (LinearLayout) findViewById(R.id.btn_7);
        btn8 = (LinearLayout) findViewById(R.id.btn_8);
        btn9 = (LinearLayout) findViewById(R.id.btn_9);
        btn10 = (LinearLayout) findViewById(R.id.btn_10);
        btn11 = (LinearLayout) findViewById(R.id.btn_11);
        btn12 = (LinearLayout) findViewById(R.id.btn_12);
        btn13 = (LinearLayout) findViewById(R.id.btn_13);
        btn14 = (LinearLayout) findViewById(R.id.btn_14);
        btn15 = (LinearLayout) findViewById(R.id.btn_15);
        btn16 = (LinearLayout) findViewById(R.id.btn_16);
        btn17 = (LinearLayout) findViewById(R.id.btn_17);
        btn18 = (LinearLayout) findViewById(R.id.btn_18);

        // MenuActivity starts on top, and this activity is not finished, just as with
        // onBackPressed.
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), MenuActivity.class);
                startActivity(intent);
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tile follows this pattern: a new WebActivity intent built from the
                // application context, the address under the "newurl" key, then
                // AdLoader.showInterstitial with the fb_interstitial_id2 id and false. This method
                // makes no startActivity call, so opening WebActivity is left to that call.
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://www.cricbuzz.com/cricket-match/live-scores");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                // btn4 and btn13 pass this same address, so those three tiles lead to one page.
                intent.putExtra("newurl", "https://cricket.crichd.com/web4");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                // Addresses are passed as written, plain http ones included; nothing here rewrites
                // or checks them before WebActivity gets them.
                intent.putExtra("newurl", "http://cricket.willow.tv/");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://cricket.crichd.com/web4");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "http://www.espncricinfo.com/ci/content/video_audio/index.html");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "http://www.geosuper.tv/");
                // The interstitial id is read from resources again on each click, so changing
                // fb_interstitial_id2 changes it for all eighteen tiles at once.
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "http://www.bcci.tv/");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://www.skysports.com/cricket");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://sports.ndtv.com/cricket");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://www.cricingif.com/");
                // Which tile shows which page depends only on the btn_ id each field was bound to,
                // so reordering tiles in the layout moves their addresses with them.
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://ssl.ustreamix.com/");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "http://www.bbc.com/sport/cricket");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://cricket.crichd.com/web4");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://www.espn.in/cricket/");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                // The "newurl" key has to match the one WebActivity reads; a typo here would leave
                // that screen without its address.
                intent.putExtra("newurl", "https://www.sonyliv.com/custompage/cricket_page");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "https://www.sonypicturessportsnetwork.com/sports-details/15/cricket");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                intent.putExtra("newurl", "http://www.nexgtv.com/live-tv.html");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
        btn18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GridViewActivity.this.getApplicationContext(), WebActivity.class);
                // This is the last tile; adding another means a new btn_ id in the layout, a new
                // field on the btn line, a findViewById call and one more listener of this shape.
                intent.putExtra("newurl", "https://live-stream.example/cricket-live-streaming.html");
                AdLoader.showInterstitial(GridViewActivity.this, intent, getString(R.string.fb_interstitial_id2),false);
            }
        });
    }

}
