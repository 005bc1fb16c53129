/*
 * Drives the editor's save and share buttons after a sticker has been picked, and checks the JPEG
 * file each one writes. Every test starts from an editor with an entry from grid2 on its frame.
 * The helper assertJpegOfFrame checks the extension and the JPEG start marker, and checks that the
 * decoded image is the size of the editor frame. Save is judged by the folder's contents and the
 * toast. Share is judged by a chooser that wraps a send intent whose stream names a temp file. The
 * last test blocks the temp folder and expects no activity to start.
 */
package com.privolia.superpower.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaStoreImagesMedia.class)
public class SaveShareTest {

    private Second second;
    private View frame;

    @Before
    public void pickSticker() throws Exception {
        second = AppStart.editor();
        // Picking an entry from grid2 puts a sticker in the frame before any save or share runs.
        AppStart.pick(second, R.id.two, second.grid2, 3);
        frame = second.findViewById(R.id.editorFrame);
    }

    private void assertJpegOfFrame(File file) throws IOException {
        assertTrue(file.getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so this shows the bytes really are JPEG and
        // not only named .jpg.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The saved picture must match the frame's laid-out size, one image pixel per view pixel.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
    }

    @Test
    public void saveWritesFrameAsJpegAndTellsWhere() throws IOException {
        AppStart.click(second, R.id.save);
        File dir = new File(Environment.getExternalStorageDirectory(), "Super Power Photo Editor");
        File[] files = dir.listFiles();
        // One click must leave exactly one file in the save folder, named with the folder's own
        // prefix.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("Super Power Photo Editor"));
        assertJpegOfFrame(files[0]);
        assertEquals("File saved to " + dir.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareHandsTempJpegToChooser() throws IOException {
        AppStart.click(second, R.id.share);
        // Share is expected to start a chooser, and the chooser's EXTRA_INTENT carries the real
        // send intent.
        Intent chooser = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("Create Your Super Power Photo   - https://share.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream Uri is read as a plain file path, which places the shared file in the temp
        // folder under external storage.
        File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Super Power Photo Editor_temp_files"), file.getParentFile());
        assertJpegOfFrame(file);
    }

    @Test
    public void shareStartsNothingWhenTempFileCannotBeMade() throws IOException {
        // A plain file where the temp folder belongs makes createTempFile fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Super Power Photo Editor_temp_files").createNewFile());
        // Clearing earlier starts means the null check below sees only what the share click
        // started.
        shadowOf(second).clearNextStartedActivities();
        AppStart.click(second, R.id.share);
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
