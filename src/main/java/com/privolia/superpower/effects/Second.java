/*
 * Shows a photo named by the launching intent and lets the user place image stickers on it, chosen
 * from six drawable catalogues. It then saves or shares the composed frame as a JPEG. onCreate
 * loads the photo, finds the views and installs every listener. The six catalogue buttons only get
 * their listeners once the object button has been tapped. Each catalogue grid turns a tapped
 * position into a DrawableSticker from the matching mThumbIds array. Save and share both capture
 * relativeLayout through its drawing cache into thumbnail and then write it to external storage,
 * and the single adRequest is reused for the banner and every interstitial load.
 */
package com.privolia.superpower.effects;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Keeps the photo, the catalogues and the panel state as fields so the anonymous listeners in
 * onCreate can reach them through Second.this.
 */
public class Second extends AppCompatActivity {

    /**
     * Bottom banner; it is given adRequest in onCreate right after it is found.
     */
    AdView adView;
    /**
     * The photo as decoded from selectedImgUri, halved in each dimension when the scale extra is
     * true; stays null if decoding throws.
     */
    Bitmap bmp;
    ImageView effect;
    ImageButton five;
    ImageButton four;
    GridView grid1;
    GridView grid2;
    GridView grid3;
    GridView grid4;
    GridView grid5;
    GridView grid6;
    private ImageView imageView;
    /**
     * Created once in onCreate, then reloaded and shown after each sticker pick and after each
     * successful save.
     */
    InterstitialAd mInterstitialAd;
    ImageView object;
    /**
     * Panel holding the six catalogue buttons; the object button shows and hides it, and any pick
     * hides it again.
     */
    LinearLayout objectslayout;
    ImageButton one;
    /**
     * The editor frame; save and share capture what it draws, so every child it shows ends up in
     * the output image.
     */
    RelativeLayout relativeLayout;
    ImageView save;
    /**
     * Parsed from the "imageUri" extra and passed on unchanged to Filteractivity.
     */
    Uri selectedImgUri;
    ImageView share;
    ImageButton six;
    StickerView stickerView;
    ImageButton three;
    /**
     * Last frame captured by save or share; each tap overwrites it.
     */
    Bitmap thumbnail;
    ImageButton two;
    /**
     * Catalogue for grid1 with 28 entries; a tap at position p adds mThumbIds[p] as a sticker, so
     * grid1 must not offer positions past index 27.
     */
    public Integer[] mThumbIds=
            {
                    R.drawable.aura_1, R.drawable.aura_2, R.drawable.aura_3,
                    R.drawable.aura_4, R.drawable.aura_5, R.drawable.aura_6,
                    R.drawable.aura_7, R.drawable.aura_8, R.drawable.aura_9,
                    R.drawable.aura_10, R.drawable.aura_11, R.drawable.aura_12,
                    R.drawable.aura_13, R.drawable.aura_14, R.drawable.aura_15,
                    R.drawable.aura_16, R.drawable.aura_17, R.drawable.aura_18,
                    R.drawable.aura_19, R.drawable.aura_20, R.drawable.aura_21,
                    R.drawable.aura_22, R.drawable.aura_23, R.drawable.aura_24,
                    R.drawable.aura_25, R.drawable.aura_26, R.drawable.aura_27,
                    R.drawable.aura_28
            };
    /**
     * Catalogue for grid2 with 50 entries, indexed by the tapped position the same way.
     */
    public Integer[] mThumbIds2=
            {
                    R.drawable.power1, R.drawable.power2,
                    R.drawable.power3, R.drawable.power4,
                    R.drawable.power5, R.drawable.power6,
                    R.drawable.power7, R.drawable.power8,
                    R.drawable.power9, R.drawable.power10,
                    R.drawable.power11, R.drawable.power12,
                    R.drawable.power13, R.drawable.power14,
                    R.drawable.power15, R.drawable.power16,
                    R.drawable.power17, R.drawable.power18,
                    R.drawable.power19, R.drawable.power20,
                    R.drawable.power21, R.drawable.power22,
                    R.drawable.power23, R.drawable.power24,
                    R.drawable.power25, R.drawable.power26,
                    R.drawable.power27, R.drawable.power28,
                    R.drawable.power29, R.drawable.power30,
                    R.drawable.power31, R.drawable.power32,
                    R.drawable.power33, R.drawable.power34,
                    R.drawable.power35, R.drawable.power36,
                    R.drawable.power37, R.drawable.power38,
                    R.drawable.power39, R.drawable.power40,
                    R.drawable.power41, R.drawable.power42,
                    R.drawable.power43, R.drawable.power44,
                    R.drawable.power45, R.drawable.power46,
                    R.drawable.power47, R.drawable.power48,
                    R.drawable.power49, R.drawable.power50
            };
    /**
     * Catalogue for grid3 with 29 entries.
     */
    public Integer[] mThumbIds3=
            {
                    R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
                    R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6,
                    R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9,
                    R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12,
                    R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15,
                    R.drawable.sticker16, R.drawable.sticker17, R.drawable.sticker18,
                    R.drawable.sticker19, R.drawable.sticker20, R.drawable.sticker21,
                    R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker24,
                    R.drawable.sticker25, R.drawable.sticker26, R.drawable.sticker27,
                    R.drawable.sticker28, R.drawable.sticker29
            };
    /**
     * Catalogue for grid4 with 27 entries.
     */
    public Integer[] mThumbIds4 =
            {
                    R.drawable.weapon_1, R.drawable.weapon_2, R.drawable.weapon_3,
                    R.drawable.weapon_4, R.drawable.weapon_5, R.drawable.weapon_6,
                    R.drawable.weapon_7, R.drawable.weapon_8, R.drawable.weapon_9,
                    R.drawable.weapon_10, R.drawable.weapon_11, R.drawable.weapon_12,
                    R.drawable.weapon_13, R.drawable.weapon_14, R.drawable.weapon_15,
                    R.drawable.weapon_16, R.drawable.weapon_17, R.drawable.weapon_18,
                    R.drawable.weapon_19, R.drawable.weapon_20, R.drawable.weapon_21,
                    R.drawable.weapon_22, R.drawable.weapon_23, R.drawable.weapon_24,
                    R.drawable.weapon_25, R.drawable.weapon_26, R.drawable.weapon_27
            };
    /**
     * Catalogue for grid5 with 17 entries.
     */
    public Integer[] mThumbIds5=
            {
                    R.drawable.wig_1, R.drawable.wig_2, R.drawable.wig_3,
                    R.drawable.wig_4, R.drawable.wig_5, R.drawable.wig_6,
                    R.drawable.wig_7, R.drawable.wig_8, R.drawable.wig_9,
                    R.drawable.wig_10, R.drawable.wig_11, R.drawable.wig_12,
                    R.drawable.wig_13, R.drawable.wig_14, R.drawable.wig_15,
                    R.drawable.wig_16, R.drawable.wig_17
            };
    /**
     * Catalogue for grid6 with 14 entries alternating _l and _r resources, so even positions pick
     * an _l drawable and odd ones an _r drawable; one tap adds only one of the pair.
     */
    public Integer[] mThumbIds6=
            {
                    R.drawable.wing_1_l, R.drawable.wing_1_r, R.drawable.wing_2_l,
                    R.drawable.wing_2_r, R.drawable.wing_3_l, R.drawable.wing_3_r, R.drawable.wing_4_l,
                    R.drawable.wing_4_r, R.drawable.wing_5_l, R.drawable.wing_5_r,
                    R.drawable.wing_6_l, R.drawable.wing_6_r, R.drawable.wing_7_l, R.drawable.wing_7_r
            };
    /**
     * True while objectslayout is shown; the object button flips it and every sticker pick sets it
     * back to false.
     */
    boolean visible = false;
    /**
     * Copied from the "scale" extra, false when the extra is absent.
     */
    boolean scale = false;
    Context context = this;
    /**
     * Built once when the activity is constructed and passed to every banner and interstitial
     * load.
     */
    AdRequest adRequest = new AdRequest.Builder().build();

    // Renders the view and crops away the fully transparent border.
    public static Bitmap loadBitmapFromView(View view) {
        // The view must already be laid out, since a width or height of 0 makes createBitmap
        // throw; drawing into an ARGB_8888 bitmap keeps the transparency that the crop below
        // depends on.
        Bitmap rendered = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(rendered));
        int imgHeight = rendered.getHeight();
        int imgWidth = rendered.getWidth();
        // Each margin starts at the full size so that the first non-transparent pixel lowers it;
        // the scan only ever shrinks them.
        int leftMargin = imgWidth;
        int rightMargin = imgWidth;
        int topMargin = imgHeight;
        int bottomMargin = imgHeight;
        // Visits every pixel column by column, so a 1080 by 1920 view costs about two million
        // getPixel calls.
        for (int i = 0; i < imgWidth; i++) {
            for (int j = 0; j < imgHeight; j++) {
                // Only the all-zero colour counts as empty, so a pixel such as 0x00FF0000, fully
                // transparent but with colour bits set, still counts as content.
                if (rendered.getPixel(i, j) != 0) {
                    if (i < leftMargin) {
                        leftMargin = i;
                    }
                    // The right and bottom margins count the columns or rows after the pixel, so
                    // a pixel in the last column or row gives 0.
                    if (imgWidth - 1 - i < rightMargin) {
                        rightMargin = imgWidth - 1 - i;
                    }
                    if (j < topMargin) {
                        topMargin = j;
                    }
                    if (imgHeight - 1 - j < bottomMargin) {
                        bottomMargin = imgHeight - 1 - j;
                    }
                }
            }
        }
        // For a 100 px wide image with content in columns 10 to 89, the left margin is 10, the
        // right margin is 10 and the width is 100 - 10 - 10 = 80. A fully transparent view leaves
        // every margin at the full size, so the width and height go negative and createBitmap
        // throws.
        return Bitmap.createBitmap(rendered, leftMargin, topMargin, imgWidth - leftMargin - rightMargin, imgHeight - topMargin - bottomMargin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_second);
        this.imageView = (ImageView) findViewById(R.id.editorMainImage);
        this.relativeLayout = (RelativeLayout) findViewById(R.id.editorFrame);
        this.object = (ImageView) findViewById(R.id.object);
        this.effect = (ImageView) findViewById(R.id.effect);
        this.adView = (AdView) findViewById(R.id.editorAdViewBottom);
        this.adView.loadAd(this.adRequest);
        this.objectslayout = (LinearLayout) findViewById(R.id.objectLayout);
        this.one = (ImageButton) findViewById(R.id.one);
        this.two = (ImageButton) findViewById(R.id.two);
        this.three = (ImageButton) findViewById(R.id.three);
        this.four = (ImageButton) findViewById(R.id.four);
        this.five = (ImageButton) findViewById(R.id.five);
        this.save = (ImageView) findViewById(R.id.save);
        this.share = (ImageView) findViewById(R.id.share);
        this.six = (ImageButton) findViewById(R.id.six);
        this.grid1 = (GridView) findViewById(R.id.grid1);
        this.grid2 = (GridView) findViewById(R.id.grid2);
        this.grid3 = (GridView) findViewById(R.id.grid3);
        this.grid4 = (GridView) findViewById(R.id.grid4);
        this.grid5 = (GridView) findViewById(R.id.grid5);
        this.grid6 = (GridView) findViewById(R.id.grid6);
        // Created and loaded here so an ad may be ready by the first sticker pick or save.
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        this.mInterstitialAd.loadAd(this.adRequest);
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        // The launching intent must carry "imageUri" as a string.
        this.selectedImgUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        this.scale = getIntent().getBooleanExtra("scale", false);
        try {
            // In the scaled case a 4000 by 3000 photo becomes 2000 by 1500, and odd sizes round
            // down, so 1001 wide gives 500; the true flag turns on filtering while scaling.
            if (this.scale) {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.selectedImgUri);
                this.bmp = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.5), (int) (bitmap.getHeight() * 0.5), true);
            } else {
                this.bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), this.selectedImgUri);
            }
            this.imageView.setImageBitmap(this.bmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
        // Only the click callback does anything, redrawing the sticker view; the other five
        // callbacks are empty.
        this.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerClicked(Sticker sticker) {
                Second.this.stickerView.invalidate();
            }

            public void onStickerDeleted(Sticker sticker) {
            }

            public void onStickerDragFinished(Sticker sticker) {
            }

            public void onStickerZoomFinished(Sticker sticker) {
            }

            public void onStickerFlipped(Sticker sticker) {
            }

            public void onStickerDoubleTapped(Sticker sticker) {
            }
        });
        // The six catalogue listeners are installed inside this handler, so buttons one to six do
        // nothing until the object button has been tapped once, and each later tap replaces them
        // with new listeners.
        findViewById(R.id.object).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Toggles the panel; setVisibility takes View.VISIBLE as 0 and View.GONE as 8.
                if (!Second.this.visible) {
                    Second.this.objectslayout.setVisibility(0);
                    Second.this.visible = true;
                } else {
                    Second.this.objectslayout.setVisibility(8);
                    Second.this.visible = false;
                }
                // Every tap, whether opening or closing, hides all six grids, so the panel always
                // opens with no catalogue showing.
                Second.this.grid1.setVisibility(8);
                Second.this.grid2.setVisibility(8);
                Second.this.grid3.setVisibility(8);
                Second.this.grid4.setVisibility(8);
                Second.this.grid5.setVisibility(8);
                Second.this.grid6.setVisibility(8);
                // Shows grid1 and hides the other five; each tap builds a new item listener and a
                // new TittleAdapter for it.
                Second.this.one.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Second.this.grid1.setVisibility(0);
                        // Colour 0 is fully transparent, so the photo stays visible behind the
                        // grid.
                        Second.this.grid1.setBackgroundColor(0);
                        Second.this.grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                // Starts a fresh interstitial load and calls show straight after
                                // it; the sticker is then added in the same handler.
                                Second.this.mInterstitialAd.loadAd(Second.this.adRequest);
                                Second.this.mInterstitialAd.show();
                                // position indexes mThumbIds directly, so grid1's items must line
                                // up one to one with that array's order.
                                Drawable drawable = ContextCompat.getDrawable(Second.this.getApplicationContext(), Second.this.mThumbIds[position]);
                                Second.this.stickerView.addSticker(new DrawableSticker(drawable));
                                // Picking an item closes both the panel and the grid, and clears
                                // visible so the next tap on the object button shows the panel.
                                Second.this.objectslayout.setVisibility(8);
                                Second.this.grid1.setVisibility(8);
                                Second.this.visible = false;
                            }
                        });
                        // The adapter is set after the item listener and is rebuilt on every tap
                        // of button one.
                        TittleAdapter tittleAdapter = new TittleAdapter(Second.this);
                        Second.this.grid1.setAdapter(tittleAdapter);
                        Second.this.grid2.setVisibility(8);
                        Second.this.grid3.setVisibility(8);
                        Second.this.grid4.setVisibility(8);
                        Second.this.grid5.setVisibility(8);
                        Second.this.grid6.setVisibility(8);
                    }
                });
                // Same pattern as button one, using grid2, TittleAdapter2 and mThumbIds2.
                Second.this.two.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Second.this.grid2.setVisibility(0);
                        Second.this.grid2.setBackgroundColor(0);
                        Second.this.grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                Second.this.mInterstitialAd.loadAd(Second.this.adRequest);
                                Second.this.mInterstitialAd.show();
                                Drawable drawable = ContextCompat.getDrawable(Second.this.getApplicationContext(), Second.this.mThumbIds2[position]);
                                Second.this.stickerView.addSticker(new DrawableSticker(drawable));
                                // As in grid1's handler, the panel and the grid close and visible
                                // resets after the pick.
                                Second.this.objectslayout.setVisibility(8);
                                Second.this.grid2.setVisibility(8);
                                Second.this.visible = false;
                            }
                        });
                        TittleAdapter2 tittleAdapter2 = new TittleAdapter2(Second.this);
                        Second.this.grid2.setAdapter(tittleAdapter2);
                        Second.this.grid1.setVisibility(8);
                        Second.this.grid3.setVisibility(8);
                        Second.this.grid4.setVisibility(8);
                        Second.this.grid5.setVisibility(8);
                        Second.this.grid6.setVisibility(8);
                    }
                });
                // Same pattern, using grid3, TittleAdapter3 and mThumbIds3.
                Second.this.three.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Second.this.grid3.setVisibility(0);
                        Second.this.grid3.setBackgroundColor(0);
                        Second.this.grid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                Second.this.mInterstitialAd.loadAd(Second.this.adRequest);
                                Second.this.mInterstitialAd.show();
                                Drawable drawable = ContextCompat.getDrawable(Second.this.getApplicationContext(), Second.this.mThumbIds3[position]);
                                Second.this.stickerView.addSticker(new DrawableSticker(drawable));
                                Second.this.objectslayout.setVisibility(8);
                                Second.this.grid3.setVisibility(8);
                                Second.this.visible = false;
                            }
                        });
                        TittleAdapter3 tittleAdapter3 = new TittleAdapter3(Second.this);
                        Second.this.grid3.setAdapter(tittleAdapter3);
                        Second.this.grid1.setVisibility(8);
                        Second.this.grid2.setVisibility(8);
                        Second.this.grid4.setVisibility(8);
                        Second.this.grid5.setVisibility(8);
                        Second.this.grid6.setVisibility(8);
                    }
                });
                // Same pattern, using grid4 and mThumbIds4; here the grid is hidden before the
                // panel, which leaves the same end state.
                Second.this.four.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Second.this.grid4.setVisibility(0);
                        Second.this.grid4.setBackgroundColor(0);
                        Second.this.grid4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                Second.this.mInterstitialAd.loadAd(Second.this.adRequest);
                                Second.this.mInterstitialAd.show();
                                Drawable drawable = ContextCompat.getDrawable(Second.this.getApplicationContext(), Second.this.mThumbIds4[position]);
                                Second.this.stickerView.addSticker(new DrawableSticker(drawable));
                                Second.this.grid4.setVisibility(8);
                                Second.this.objectslayout.setVisibility(8);
                                Second.this.visible = false;
                            }
                        });
                        TittleAdapter4 tittleAdapter4 = new TittleAdapter4(Second.this);
                        Second.this.grid4.setAdapter(tittleAdapter4);
                        Second.this.grid1.setVisibility(8);
                        Second.this.grid3.setVisibility(8);
                        Second.this.grid2.setVisibility(8);
                        Second.this.grid5.setVisibility(8);
                        Second.this.grid6.setVisibility(8);
                    }
                });
                // Same pattern, using grid5 and mThumbIds5.
                Second.this.five.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Second.this.grid5.setVisibility(0);
                        Second.this.grid5.setBackgroundColor(0);
                        Second.this.grid5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                Second.this.mInterstitialAd.loadAd(Second.this.adRequest);
                                Second.this.mInterstitialAd.show();
                                Drawable drawable = ContextCompat.getDrawable(Second.this.getApplicationContext(), Second.this.mThumbIds5[position]);
                                Second.this.stickerView.addSticker(new DrawableSticker(drawable));
                                Second.this.grid5.setVisibility(8);
                                Second.this.objectslayout.setVisibility(8);
                                Second.this.visible = false;
                            }
                        });
                        TittleAdapter5 tittleAdapter5 = new TittleAdapter5(Second.this);
                        Second.this.grid5.setAdapter(tittleAdapter5);
                        Second.this.grid1.setVisibility(8);
                        Second.this.grid3.setVisibility(8);
                        Second.this.grid4.setVisibility(8);
                        Second.this.grid2.setVisibility(8);
                        Second.this.grid6.setVisibility(8);
                    }
                });
                // Same pattern, using grid6 and mThumbIds6; because those entries alternate, one
                // tap adds one side of a pair.
                Second.this.six.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Second.this.grid6.setVisibility(0);
                        Second.this.grid6.setBackgroundColor(0);
                        Second.this.grid6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                Second.this.mInterstitialAd.loadAd(Second.this.adRequest);
                                Second.this.mInterstitialAd.show();
                                Drawable drawable = ContextCompat.getDrawable(Second.this.getApplicationContext(), Second.this.mThumbIds6[position]);
                                Second.this.stickerView.addSticker(new DrawableSticker(drawable));
                                Second.this.grid6.setVisibility(8);
                                Second.this.objectslayout.setVisibility(8);
                                Second.this.visible = false;
                            }
                        });
                        TittleAdapter6 tittleAdapter6 = new TittleAdapter6(Second.this);
                        Second.this.grid6.setAdapter(tittleAdapter6);
                        Second.this.grid1.setVisibility(8);
                        Second.this.grid3.setVisibility(8);
                        Second.this.grid4.setVisibility(8);
                        Second.this.grid5.setVisibility(8);
                        Second.this.grid2.setVisibility(8);
                    }
                });
            }
        });
        // Opens Filteractivity with the original photo URI, so the stickers placed here are not
        // part of what it receives.
        this.effect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Second.this, Filteractivity.class);
                intent.putExtra("imageUri", Second.this.selectedImgUri.toString());
                Second.this.startActivity(intent);
            }
        });
        this.save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Called before the capture so the frame is drawn with the sticker controls turned
                // off.
                Second.this.stickerView.showControls(false);
                // The random suffix runs from 0 to 999999; for example, 4821 gives the fixed
                // prefix followed by 4821.jpg.
                int customnumber = new Random().nextInt(1000000);
                Second.this.relativeLayout.setDrawingCacheEnabled(true);
                // The cache must be copied because disabling the drawing cache on the next line
                // discards it.
                Second.this.thumbnail = Bitmap.createBitmap(Second.this.relativeLayout.getDrawingCache());
                Second.this.relativeLayout.setDrawingCacheEnabled(false);
                // The folder sits directly under the external storage root; mkdirs leaves an
                // existing folder in place and its result is not checked.
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + "/Super Power Photo Editor");
                myDir.mkdirs();
                String fname = "Super Power Photo Editor" + customnumber + ".jpg";
                File file = new File(myDir, fname);
                // If a file with the random name already exists, it is deleted first so the new
                // image replaces it.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 90 on the 0 to 100 JPEG scale.
                    Second.this.thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                    // Registers the new file with the media store so galleries list it without
                    // waiting for a full rescan.
                    MediaScannerConnection.scanFile(Second.this, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
                    Toast.makeText(Second.this, "File saved to " + root + "/Super Power Photo Editor", Toast.LENGTH_LONG).show();
                    Second.this.mInterstitialAd.loadAd(Second.this.adRequest);
                    Second.this.mInterstitialAd.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Captures the frame the same way as save, but writes it to a new temp file instead of a
        // named one.
        this.share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Second.this.stickerView.showControls(false);
                Second.this.relativeLayout.setDrawingCacheEnabled(true);
                Second.this.thumbnail = Bitmap.createBitmap(Second.this.relativeLayout.getDrawingCache());
                Second.this.relativeLayout.setDrawingCacheEnabled(false);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The JPEG is built fully in memory at quality 100 and then copied to disk in a
                // single write.
                Second.this.thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                String root = Environment.getExternalStorageDirectory().toString();
                File tempDir = new File(root + "/Super Power Photo Editor_temp_files");
                tempDir.mkdirs();
                File f = null;
                try {
                    // createTempFile picks a new unique name with this prefix and the .jpg suffix
                    // on every tap, so earlier temp files stay in the folder.
                    f = File.createTempFile("temporary_file", ".jpg", tempDir);
                    FileOutputStream out = new FileOutputStream(f);
                    out.write(bytes.toByteArray());
                    out.close();
                } catch (IOException e) {
                    // Without the temp file there is nothing to attach, so no chooser opens.
                    e.printStackTrace();
                    return;
                }
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                share.putExtra(Intent.EXTRA_TEXT, "Create Your Super Power Photo   - https://share.example/app");
                // The chooser lets the user pick the receiving app, and the share text travels
                // with the image.
                Second.this.startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
