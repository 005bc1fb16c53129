/*
 * Checks that Second.loadBitmapFromView crops a laid-out parent down to the bounds of what it
 * draws. A red 80×60 child is placed inside a 100×100 frame, and the result must be an 80×60
 * bitmap that is red from corner to corner.
 */
package com.privolia.superpower.effects;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes views really draw into bitmaps, so pixel colours can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadBitmapFromViewTest {

    @Test
    public void cropKeepsEveryPixelOfContent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        content.setBackgroundColor(Color.RED);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(80, 60);
        // The margins set the child's left edge at 10 and its top at 15, so the crop must drop 10
        // pixels on the left, 15 on top, 10 on the right (100-10-80) and 25 at the bottom
        // (100-15-60).
        params.setMargins(10, 15, 0, 0);
        parent.addView(content, params);
        // Views must be measured and laid out before they can be drawn, since they are not inside
        // a window.
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);

        Bitmap cropped = Second.loadBitmapFromView(parent);
        assertEquals(80, cropped.getWidth());
        assertEquals(60, cropped.getHeight());
        // With red at both the first and the last pixel, no transparent edge of the parent was
        // kept.
        assertEquals(Color.RED, cropped.getPixel(0, 0));
        assertEquals(Color.RED, cropped.getPixel(79, 59));
    }
}
