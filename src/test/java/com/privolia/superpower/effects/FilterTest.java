/*
 * Follows the effect button from the editor to the filter screen and checks that the photo arrives
 * there. It then taps the filter control three times to watch the colour matrix cycle through
 * grayscale, sepia and back to the identity.
 */
package com.privolia.superpower.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaStoreImagesMedia.class)
public class FilterTest {

    /**
     * Clicks the control and reads back the matrix of the filter now set on the image view.
     * performClick runs the handler at once, so no looper idle is needed.
     */
    private static float[] tapFilter(Filteractivity filters, ImageView image) {
        filters.findViewById(R.id.filter).performClick();
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) image.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void effectOpensFilterScreenThatFiltersThePhoto() throws Exception {
        Second second = AppStart.editor();
        AppStart.click(second, R.id.effect);
        Intent intent = shadowOf(second).getNextStartedActivity();
        assertEquals(Filteractivity.class.getName(), intent.getComponent().getClassName());
        // The extra must carry the editor's own image uri unchanged.
        assertEquals(second.selectedImgUri.toString(), intent.getStringExtra("imageUri"));

        Filteractivity filters = Robolectric.buildActivity(Filteractivity.class, intent).setup().get();
        ImageView image = filters.findViewById(R.id.filterImage);
        // 200 is the width of the photo AppStart.editor writes, so this shows the bitmap was
        // loaded from the uri.
        assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        ColorMatrix gray = new ColorMatrix();
        gray.setSaturation(0);
        assertArrayEquals(gray.getArray(), tapFilter(filters, image), 0.001f);
        assertArrayEquals(Filteractivity.SEPIA, tapFilter(filters, image), 0.001f);
        // The third tap wraps the index to 0, where a fresh ColorMatrix is the identity.
        assertArrayEquals(new ColorMatrix().getArray(), tapFilter(filters, image), 0.001f);
    }
}
