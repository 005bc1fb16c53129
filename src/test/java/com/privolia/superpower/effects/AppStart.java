/*
 * Test helper that drives the start of the app. It writes a solid-colour PNG, lets MainActivity
 * ask for a photo, answers the pick with that file, and builds the editor from the intent
 * MainActivity then starts. Each click idles the main looper so posted work finishes before a test
 * checks any views.
 */
package com.privolia.superpower.effects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a user does: the launcher asks for a photo, one is picked, the editor opens.
 */
final class AppStart {

    /**
     * The PNG goes to a temp file in the app cache so the editor can load it through a file uri.
     */
    static File photo(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // The intent the launcher starts once the photo is picked.
    static Intent editorIntent(File photo) {
        // setup runs onCreate, where MainActivity starts the pick for a result.
        ShadowActivity launcher = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        Intent pick = launcher.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A RESULT_OK reply carrying the file uri makes MainActivity start the editor with that
        // uri in its "imageUri" extra.
        launcher.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return launcher.getNextStartedActivity();
    }

    static Second editor() throws IOException {
        // Writes a 200 by 150 photo; FilterTest later checks its width of 200.
        return Robolectric.buildActivity(Second.class, editorIntent(photo(200, 150))).setup().get();
    }

    static void click(Second second, int id) {
        second.findViewById(id).performClick();
        shadowOf(second.getMainLooper()).idle();
    }

    // Opens the category and picks the item at position, as a tap on its cell does.
    static View pick(Second second, int categoryId, GridView grid, int position) {
        click(second, R.id.object);
        click(second, categoryId);
        // A null convertView makes the adapter build a new cell for that position.
        // performItemClick then runs the grid's item click listener as a tap would.
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, 0);
        shadowOf(second.getMainLooper()).idle();
        return cell;
    }
}
