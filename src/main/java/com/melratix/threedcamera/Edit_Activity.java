/*
 * Cuts the bitmap left in AppData.cutBitmap along the polygon in CropPath.points and shows the
 * result over a background image. onCreate binds the views, builds a screen-sized canvas and calls
 * renderCropResult once, which puts a DrawView into imageLayout. The bottom buttons call
 * btm_onclick to toggle the background, brightness and opacity panels. onbg swaps the background
 * from drawables or from a gallery pick, which comes back through onActivityResult. On done, the
 * composed saveLayout is captured into AppData.editedBitmap and Final_activitys is started. An
 * interstitial ad is requested at creation and shown, if loaded, on that hand-off.
 */
package com.melratix.threedcamera;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class Edit_Activity extends AppCompatActivity {

    /**
     * Uri of the gallery image chosen as background, set in onActivityResult.
     */
    Uri imageUri;
    /**
     * Downsampled gallery image shown in backgroundImage; it keeps its previous value if a later
     * decode fails before assignment.
     */
    Bitmap decodedBitmap;
    /**
     * Read from the "crop" intent extra and false when there are no extras; selects whether
     * renderCropResult keeps the inside or the outside of the path.
     */
    boolean cropMode;
    Bundle extras;
    Bitmap sourceBitmap;
    DisplayMetrics metrics;


    /**
     * Display size in pixels; it sets the size of canvasBitmap, so the cut image is laid out on a
     * full-screen surface rather than at its own size.
     */
    int screenWidth, screenHeight;
    /**
     * Target of canvas; renderCropResult draws into it and hands it to the DrawView.
     */
    Bitmap canvasBitmap;
    Canvas canvas;
    Paint paint;

    Path path;
    /**
     * Next unread index into CropPath.points; renderCropResult advances it, so points already
     * added to path are not added again.
     */
    int pathIndex;
    DrawView drawView;

    ImageView backgroundImage;

    /**
     * Created in onCreate; requestInterstitialAd dereferences it, so it must not run before that.
     */
    private InterstitialAd interstitialAd;

    /**
     * The three option panels and backgroundScroll are shown one at a time by btm_onclick;
     * saveLayout is the view group captured as the finished image.
     */
    RelativeLayout imageLayout,opacityLayout,brightnessLayout,stickerLayout,saveLayout;
    Gallery stickerGallery;
    SeekBar opacitySeekBar,brightnessSeekBar;
    HorizontalScrollView backgroundScroll;


    @SuppressWarnings("deprecation")
    //resolves the file path behind a content uri
    private String getPathFromUri(Uri uri) {

        // The query's first row is read without checking moveToFirst's result, so an empty result
        // makes getColumnIndex or getString fail on the cursor.
        String res = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        System.out.println("idx = " + idx);
        // When the DATA column is absent this returns the four-letter string "null", not a null
        // reference, so callers get a path that names no file.
        if (idx == -1) {
            res = "null";
        } else {
            res = cursor.getString(idx);

        }
        cursor.close();
        return res;

    }

    private void requestInterstitialAd() {
        // Skips a new request while one is in flight or an ad is already waiting, so repeated
        // calls do not queue duplicate loads.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    final void exitAfterAd() {}

    /**
     * Shows the ad only when it has finished loading; otherwise control goes to exitAfterAd.
     */
    private void showAdOrExit() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else {
            exitAfterAd();
        }
    }

    private void renderCropResult() {
        // The path has no moveTo, so its first segment starts from the canvas origin and then
        // joins each CropPath point in order from pathIndex to the end.
        for(; pathIndex<CropPath.points.size(); pathIndex++) {
            path.lineTo(CropPath.points.get(pathIndex).x,CropPath.points.get(pathIndex).y);
        }
        // The clip limits every later draw on this canvas to the polygon, including the bitmap
        // draw below.
        canvas.clipPath(path);
        // Drawn with the paint's default fill and no transfer mode yet, this fills the polygon on
        // the transparent canvas so the next draw has a destination shape to combine with.
        canvas.drawPath(path, paint);
        // The mode must be set after drawPath: SRC_IN keeps source pixels where the filled path
        // already is, SRC_OUT keeps them where the destination is empty. The paint keeps this mode
        // afterwards.
        if(cropMode)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        else
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // The source is drawn at the top-left corner unscaled, so its pixel coordinates must match
        // the ones CropPath.points were recorded in.
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        drawView = new DrawView(getApplicationContext(),canvasBitmap);
        // Clears imageLayout first so it holds only the new DrawView.
        imageLayout.removeAllViews();
        imageLayout.addView(drawView);
    }

    public void btm_onclick(View v){
        switch (v.getId()){
            case R.id.ivbg:
                // Each panel button is a toggle: when its panel is hidden it hides the other
                // panels (and stickerLayout) and shows its own, otherwise it just hides its own.
                if(backgroundScroll.getVisibility()==View.GONE){
                    brightnessLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    backgroundScroll.setVisibility(View.VISIBLE);
                }else {
                    backgroundScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.ivbritnes:
                if(brightnessLayout.getVisibility()==View.GONE){
                    opacityLayout.setVisibility(View.GONE);
                    backgroundScroll.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.VISIBLE);
                }else {
                    brightnessLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.ivopecity:
                if(opacityLayout.getVisibility()==View.GONE){
                    brightnessLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.VISIBLE);
                    stickerLayout.setVisibility(View.GONE);
                    backgroundScroll.setVisibility(View.GONE);
                }else {
                    opacityLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.bdone:
                try{
                    // The drawing cache of saveLayout is the composed background plus cut image.
                    // It is passed through the static AppData.editedBitmap because Final_activitys
                    // reads it from there in its onCreate.
                    saveLayout.setDrawingCacheEnabled(true);
                    Bitmap   bitmap=saveLayout.getDrawingCache();
                    Intent intent = new Intent(getApplicationContext(),Final_activitys.class);
                    AppData.editedBitmap =  bitmap;
                    startActivity(intent);
                    // Runs after startActivity, so any ad appears on top of the new screen.
                    showAdOrExit();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // A cancelled pick leaves the current background unchanged.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {

            // Request code 0 is the gallery pick launched from onbg.
            case 0:
                try {
                    imageUri = imageReturnedIntent.getData();
                    BitmapFactory.Options options= new BitmapFactory.Options();
                    // get bitmap's width and height dimensions
                    options.inJustDecodeBounds = true;
                    // decode bitmap from pathname into bitmap data structure
                    try {
                        // First pass with inJustDecodeBounds set: this reads only the image size
                        // into options.outWidth and allocates no pixels.
                        BitmapFactory.decodeFile(getPathFromUri(imageUri), options);

                        Display m=getWindowManager().getDefaultDisplay();
                        int newWidth = m.getWidth();
                        // The integer division truncates before Math.round sees it. For example,
                        // 3000 px wide on a 1080 px display gives 3000/1080 = 2, so every second
                        // pixel is kept; a 1000 px image gives 0, which the next check raises to
                        // 1.
                        options.inSampleSize = Math.round(options.outWidth/newWidth);
                        if ( options.inSampleSize<=1){
                            options.inSampleSize = 1;
                        }
                        // The second pass decodes real pixels, reading through the content
                        // resolver with the same options so the sample size applies.
                        options.inJustDecodeBounds = false;
                        InputStream stream = getContentResolver().openInputStream(imageUri);
                        decodedBitmap = BitmapFactory.decodeStream(stream, null, options);
                        stream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Any other exception in this block is caught below and ignored, leaving the
                    // old background in place.
                    backgroundImage.setImageBitmap(decodedBitmap);

                } catch(Exception e) {

                }

                break;

            default:
                // Any other request code is only logged.
                Log.w("ActivityHome",
                        "got strange request code from activity: " + requestCode);
        }

    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Edit_Activity.this);
        builder.setTitle("Warning!");
        // Not cancelable, so the dialog closes only through Yes or No; both actions are in the
        // listener classes passed here.
        builder.setMessage("Are you sure you want to back?")
                .setCancelable(false)
                .setPositiveButton("Yes", new EditOpenCutClickListener(this))
                .setNegativeButton("No", new EditCancelClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);
        // Runs right after setContentView so the slide animation applies to this activity's
        // entrance.
        overridePendingTransition(R.anim.slideinleft, R.anim.slideinright);


        imageLayout = (RelativeLayout)findViewById(R.id.rl_up_img);
        backgroundImage = (ImageView) findViewById(R.id.iv_back_img);
        backgroundScroll = (HorizontalScrollView) findViewById(R.id.hs_bg);

        saveLayout = (RelativeLayout)findViewById(R.id.rlsave);
        opacityLayout = (RelativeLayout)findViewById(R.id.rl_sb_opecity);
        brightnessLayout = (RelativeLayout)findViewById(R.id.rl_sb_brightnes);
        stickerLayout = (RelativeLayout)findViewById(R.id.rlsticker);
        stickerGallery = (Gallery)findViewById(R.id.gallerysticker);
        opacitySeekBar = (SeekBar)findViewById(R.id.sb_opecity);
        brightnessSeekBar = (SeekBar)findViewById(R.id.sb_britness);


        // The first background is the entry AppData.backgroundIndex points to in
        // AppData.backgrounds, so that index must be within the array.
        backgroundImage.setImageResource(AppData.backgrounds[AppData.backgroundIndex]);


        // The opacity bar starts at its maximum; both bars report changes to listeners that get
        // this activity.
        opacitySeekBar.setProgress(opacitySeekBar.getMax());
        opacitySeekBar.setOnSeekBarChangeListener(new EditAlphaSeekListener(this));
        brightnessSeekBar.setOnSeekBarChangeListener(new EditBrightnessSeekListener(this));


        // For Crop Image
        extras =  getIntent().getExtras();
        if (extras != null) {
            cropMode = extras.getBoolean("crop");
        }

        // For Screen Width and Screen Height
        metrics = new DisplayMetrics();
        try {
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } catch (Exception e) {
        }
        // If getMetrics throws, these stay 0 and Bitmap.createBitmap below throws for a zero width
        // or height.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Draw Bitmap
        AppData.sourceBitmap = AppData.cutBitmap;

        // AppData.cutBitmap must be set before this activity starts; getConfig on a null source
        // fails and onCreate stops there.
        sourceBitmap = AppData.sourceBitmap;

        // The canvas copies the source bitmap's config so the bitmap draw in renderCropResult
        // needs no format change.
        canvasBitmap = Bitmap.createBitmap(screenWidth,screenHeight,sourceBitmap.getConfig());
        canvas = new Canvas(canvasBitmap);
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
        pathIndex = 0;
        // Must come after imageLayout is found and canvas, paint and path are ready, since
        // renderCropResult uses all of them.
        renderCropResult();

        //Sets the Font Style of our Application Name
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);

        TextView mTitle = ((TextView) toolbar.findViewById(R.id.toolbar_title));
        Typeface mTitleTypeface = Typeface.createFromAsset(getAssets(),
                AppData.titleFont);
        mTitle.setTypeface(mTitleTypeface);


//Sets the Toolbar as the action bar
        setSupportActionBar(toolbar);
        // The title is cleared on the action bar so only the custom toolbar_title TextView shows
        // the name in the asset font.
        getSupportActionBar().setTitle(null);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ab.setElevation(25f);
        }


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new EditAdClosedListener(this));
        // Comes after the ad unit id and listener are set, so the first load already reports to
        // EditAdClosedListener.
        requestInterstitialAd();

    }

    //Menu item setter
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // onclick of menu item or any functions on click of an item

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // go to homepage on navbar back arrow click
        if (item.getItemId() == android.R.id.home) {
            try {
                // The back arrow uses the same confirmation dialog as the system back key.
                this.onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // share the link of this App on share menu item click
        else if (item.getItemId() == R.id.share_app) {
            // Share, more apps and rate fall through to the super call below and return its
            // result.
            String url = AppData.shareText
                    + AppData.appLink;
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(i);
        }
        // Otherwise open the link to the developer's apps
        else if (item.getItemId() == R.id.moreapp) {
            String url = AppData.moreAppsLink;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),
                        " unable to find market app", Toast.LENGTH_LONG)
                        .show();
            }
        }

        // Otherwise open the link to this App
        else if (item.getItemId() == R.id.rate_us) {
            String url = AppData.appLink;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),
                        " unable to find market app", Toast.LENGTH_LONG)
                        .show();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    public void onbg(View v) {
        switch (v.getId()) {
            // Button ids and drawable numbers differ for some entries, for example bbg8 shows
            // back05 and bbg17 shows back10.
            case R.id.bbg1:
                backgroundImage.setImageResource(R.drawable.back01);
                break;
            case R.id.bbg2:
                backgroundImage.setImageResource(R.drawable.back02);
                break;

            case R.id.bbg3:
                backgroundImage.setImageResource(R.drawable.back03);
                break;

            case R.id.bbg4:
                backgroundImage.setImageResource(R.drawable.back04);
                break;

            case R.id.bbg8:
                backgroundImage.setImageResource(R.drawable.back05);
                break;

            case R.id.bbg11:
                backgroundImage.setImageResource(R.drawable.back06);
                break;

            case R.id.bbg13:
                backgroundImage.setImageResource(R.drawable.back07);
                break;

            case R.id.bbg14:
                backgroundImage.setImageResource(R.drawable.back08);
                break;

            case R.id.bbg15:
                backgroundImage.setImageResource(R.drawable.back09);
                break;

            case R.id.bbg17:
                backgroundImage.setImageResource(R.drawable.back10);
                break;
            case R.id.bgalalry1:
                // Opens any image picker with request code 0; the chosen image is loaded in
                // onActivityResult.
                Intent to = new Intent(Intent.ACTION_GET_CONTENT, null);
                to.setType("image/*");
                to.putExtra("return-data", true);
                to.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(to, 0);

                break;

        }
    }
}
