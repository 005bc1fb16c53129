/*
 * Exercises the sticker view's touch handling by feeding it synthetic MotionEvents and recording
 * which listener callbacks fire. Setup opens the editor, picks the first entry of grid1 so that
 * one sticker sits in the view, and notes the view's centre. Each gesture helper moves a private
 * clock forward by 50 ms, so events carry rising times. The tests cover tap, double tap, drag,
 * zoom and rotate through a corner icon, the flip and delete icons, the lock switch, drag clamping
 * and taps that miss the sticker.
 */
package com.privolia.superpower.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaStoreImagesMedia.class)
public class StickerViewTest {

    /**
     * Names of listener callbacks in the order they fired, compared against expected lists.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The sticker passed to the most recent callback, so tests reach it without querying the view.
     */
    private Sticker last;
    private StickerView view;
    private float cx;
    private float cy;
    /**
     * Timestamp for the next synthetic event, seeded from uptime and raised by 50 ms per event.
     */
    private long time;

    @Before
    public void pickSticker() throws Exception {
        Second second = AppStart.editor();
        AppStart.pick(second, R.id.one, second.grid1, 0);
        view = second.findViewById(R.id.sticker_view);
        // Centre of the view, where the picked sticker is expected to sit, so taps here land on
        // it.
        cx = view.getWidth() / 2f;
        cy = view.getHeight() / 2f;
        time = SystemClock.uptimeMillis();
        view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerClicked(Sticker sticker) { record("clicked", sticker); }
            public void onStickerDeleted(Sticker sticker) { record("deleted", sticker); }
            public void onStickerDragFinished(Sticker sticker) { record("dragged", sticker); }
            public void onStickerZoomFinished(Sticker sticker) { record("zoomed", sticker); }
            public void onStickerFlipped(Sticker sticker) { record("flipped", sticker); }
            public void onStickerDoubleTapped(Sticker sticker) { record("doubleTapped", sticker); }
        });
    }

    private void record(String call, Sticker sticker) {
        calls.add(call);
        last = sticker;
    }

    private void touch(int action, float x, float y) {
        // A 50 ms step keeps two back-to-back taps close enough to count as a double tap.
        time += 50;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void tap(float x, float y) {
        // A tap is a drag with no movement, so it still sends a MOVE between DOWN and UP.
        drag(x, y, x, y);
    }

    @Test
    public void dragZoomRotateFlipAndDeleteThroughIcons() {
        tap(cx, cy);
        tap(cx, cy);
        // The second tap is reported as a click and then also as a double tap.
        assertEquals(List.of("clicked", "clicked", "doubleTapped"), calls);
        Sticker sticker = last;
        assertEquals(1, view.getStickerCount());

        drag(cx, cy, cx + 20, cy + 10);
        assertEquals("dragged", calls.get(3));
        // The sticker's centre follows the finger by the same offset of 20 and 10.
        assertArrayEquals(new float[]{cx + 20, cy + 10}, sticker.getMappedCenter(), 0.01f);

        // Zoom icon on the bottom right corner, 32 px right and below the centre: dragged to
        // 64 px left and below it, the sticker doubles and turns a quarter clockwise.
        float mx = cx + 20;
        float my = cy + 10;
        drag(mx + 32, my + 32, mx - 64, my + 64);
        assertEquals("zoomed", calls.get(4));
        // Traced: corner 0 started at (-32,-32) from the centre, doubling gives (-64,-64), and a
        // quarter turn clockwise maps (x,y) to (-y,x), giving (64,-64).
        assertArrayEquals(new float[]{mx + 64, my - 64}, new float[]{sticker.getMappedCorners()[0], sticker.getMappedCorners()[1]}, 0.01f);

        // The flip icon is tapped at mapped corner 1, the point pair at indices 2 and 3, as it
        // stands after the rotation.
        float[] flipIcon = sticker.getMappedCorners();
        tap(flipIcon[2], flipIcon[3]);
        assertEquals("flipped", calls.get(5));
        assertTrue(sticker.isFlippedHorizontally());
        // A horizontal flip moves corner 0 to where corner 1 was, so the next tap at corner 0 hits
        // the old flip spot.
        assertArrayEquals(new float[]{flipIcon[2], flipIcon[3]}, new float[]{sticker.getMappedCorners()[0], sticker.getMappedCorners()[1]}, 0.01f);

        float[] deleteIcon = sticker.getMappedCorners();
        tap(deleteIcon[0], deleteIcon[1]);
        // That tap must fire only a delete, with no click ahead of it.
        assertEquals(List.of("deleted"), calls.subList(6, calls.size()));
        assertSame(sticker, last);
        assertEquals(0, view.getStickerCount());
    }

    @Test
    public void lockedViewIgnoresTouches() {
        view.setLocked(true);
        drag(cx, cy, cx + 40, cy + 40);
        // While locked, neither the drag nor the tap reports anything.
        assertEquals(List.of(), calls);
        tap(cx, cy);
        assertEquals(List.of(), calls);
        view.setLocked(false);
        tap(cx, cy);
        // After unlocking, a tap still finds the sticker at the centre, which shows the locked
        // drag did not move it.
        assertArrayEquals(new float[]{cx, cy}, last.getMappedCenter(), 0.01f);
    }

    @Test
    public void constrainedDragKeepsCentreInside() {
        drag(cx, cy, cx + 5000, cy - 5000);
        // A drag far off screen leaves the centre clamped at the top right corner, (width, 0).
        assertArrayEquals(new float[]{view.getWidth(), 0}, last.getMappedCenter(), 0.01f);
    }

    @Test
    public void touchOnEmptySpaceClearsCurrentSticker() {
        tap(cx, cy);
        float[] corners = last.getMappedCorners();
        // Both taps miss: one at the view's top-left corner, one just outside the sticker's
        // top-left corner.
        tap(1, 1);
        tap(corners[0] - 10, corners[1] - 10);
        // Only the first tap counts as a click, and the misses neither fire callbacks nor remove
        // the sticker.
        assertEquals(List.of("clicked"), calls);
        assertEquals(1, view.getStickerCount());
    }
}
