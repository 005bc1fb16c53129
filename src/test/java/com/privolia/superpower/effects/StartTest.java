/*
 * Checks how the editor activity shows the photo it is launched with. The helper shown builds
 * Second from a given intent, runs it through setup and takes the bitmap out of the main image
 * view. One test expects the launcher intent to target Second and to show a 120×80 photo at full
 * size. The other expects the "scale" extra to halve it to 60×40.
 */
package com.privolia.superpower.effects;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaStoreImagesMedia.class)
public class StartTest {

    /**
     * Assumes the main image holds a BitmapDrawable; with any other drawable the cast throws.
     */
    private static Bitmap shown(Intent intent) {
        // setup() takes the activity through create, start and resume, so the image has been set
        // as a user would see it.
        Second second = Robolectric.buildActivity(Second.class, intent).setup().get();
        ImageView image = second.findViewById(R.id.editorMainImage);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void launcherOpensEditorWithPickedPhotoAtItsSize() throws Exception {
        File photo = AppStart.photo(120, 80);
        Intent intent = AppStart.editorIntent(photo);
        assertEquals(Second.class.getName(), intent.getComponent().getClassName());
        Bitmap bitmap = shown(intent);
        assertEquals(120, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());
    }

    @Test
    public void scaleHalvesBothSides() throws Exception {
        Bitmap bitmap = shown(AppStart.editorIntent(AppStart.photo(120, 80)).putExtra("scale", true));
        assertEquals(60, bitmap.getWidth());
        assertEquals(40, bitmap.getHeight());
    }
}
