/*
 * Loads the photo named by the "imageUri" extra into an image view. Each tap on the filter control
 * swaps the view's colour filter and leaves the bitmap itself unchanged. filterIndex carries the
 * current step between taps and cycles 0, 1, 2 and back to 0.
 */
package com.privolia.superpower.effects;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Filter screen: shows the photo from the "imageUri" extra, and each tap on the filter control
 * applies the next colour filter: original, grayscale, sepia.
 */
public class Filteractivity extends AppCompatActivity {

    /**
     * A 4x5 colour matrix in row order, with one row for each output channel: red, green, blue,
     * alpha. The last row passes alpha through unchanged.
     */
    static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};

    Bitmap bmp;
    ImageView filter;
    int filterIndex = 0;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        this.imageView = (ImageView) findViewById(R.id.filterImage);
        this.filter = (ImageView) findViewById(R.id.filter);
        try {
            this.bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(getIntent().getStringExtra("imageUri")));
            this.imageView.setImageBitmap(this.bmp);
        } catch (IOException e) {
            // If loading fails, the image view stays empty, but the filter control still changes
            // its colour filter.
            e.printStackTrace();
        }
        this.filter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The index advances before the matrix is built, so the first tap gives 1, which
                // is grayscale. From 2 the next tap gives 0, and a new ColorMatrix is the
                // identity, which restores the original look.
                Filteractivity.this.filterIndex = (Filteractivity.this.filterIndex + 1) % 3;
                ColorMatrix matrix = new ColorMatrix();
                if (Filteractivity.this.filterIndex == 1) {
                    matrix.setSaturation(0);
                } else if (Filteractivity.this.filterIndex == 2) {
                    matrix.set(SEPIA);
                }
                Filteractivity.this.imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
        });
    }
}
