/*
 * Checks the editor's object panel and its six category grids. The object button toggles the
 * panel, each category button shows only its own grid with its own adapter, and a pick adds the
 * shown drawable to the sticker view and closes everything. Each adapter must also list the same
 * ids as the matching array in Second. Every test starts from a fresh editor opened through
 * AppStart.
 */
package com.privolia.superpower.effects;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode gives drawn bitmaps real pixels, which the pick test compares.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaStoreImagesMedia.class)
public class CategoryGridTest {

    /**
     * Index i in BUTTONS, in grids and in the adapter classes always refers to the same category.
     */
    private static final int[] BUTTONS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six};

    private Second second;
    private GridView[] grids;

    @Before
    public void openEditor() throws Exception {
        second = AppStart.editor();
        grids = new GridView[]{second.grid1, second.grid2, second.grid3, second.grid4, second.grid5, second.grid6};
    }

    /**
     * Returns the indexes, 0 to 5, of the visible grids. An empty list means no grid is shown.
     */
    private List<Integer> shownGrids() {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < grids.length; i++) {
            if (grids[i].getVisibility() == View.VISIBLE) {
                shown.add(i);
            }
        }
        return shown;
    }

    @Test
    public void objectButtonTogglesPanelAndHidesGrids() {
        AppStart.click(second, R.id.object);
        assertEquals(View.VISIBLE, second.objectslayout.getVisibility());
        // Grid one is opened before closing the panel. This checks that closing the panel also
        // hides an open grid and that reopening the panel does not bring the grid back.
        AppStart.click(second, R.id.one);
        AppStart.click(second, R.id.object);
        assertEquals(View.GONE, second.objectslayout.getVisibility());
        assertEquals(List.of(), shownGrids());
        AppStart.click(second, R.id.object);
        assertEquals(View.VISIBLE, second.objectslayout.getVisibility());
        assertEquals(List.of(), shownGrids());
    }

    @Test
    public void categoryButtonShowsItsOwnGridOnly() {
        Class<?>[] adapters = {TittleAdapter.class, TittleAdapter2.class, TittleAdapter3.class, TittleAdapter4.class, TittleAdapter5.class, TittleAdapter6.class};
        AppStart.click(second, R.id.object);
        // Going from six down to one means each click follows a click on a different category. The
        // single-element list therefore also shows that the earlier grid was hidden.
        for (int i = BUTTONS.length - 1; i >= 0; i--) {
            AppStart.click(second, BUTTONS[i]);
            assertEquals(List.of(i), shownGrids());
            assertEquals(adapters[i], grids[i].getAdapter().getClass());
        }
    }

    @Test
    public void pickAddsTheShownDrawableAndClosesPanel() {
        StickerView stickerView = second.findViewById(R.id.sticker_view);
        // Position 11 of the third category is sticker12 in TittleAdapter3.
        View cell = AppStart.pick(second, R.id.three, second.grid3, 11);
        assertEquals(1, stickerView.getStickerCount());
        assertEquals(View.GONE, second.objectslayout.getVisibility());
        assertEquals(List.of(), shownGrids());
        Bitmap drawn = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(drawn));
        Bitmap shown = ((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap();
        // addSticker centres the sticker, so the view's centre pixel falls inside the sticker.
        // That pixel is compared with the pixel at (32, 32) of the cell's bitmap.
        assertEquals(shown.getPixel(32, 32), drawn.getPixel(stickerView.getWidth() / 2, stickerView.getHeight() / 2));
    }

    @Test
    public void everyAdapterMatchesItsArrayCellForCell() {
        Integer[][] arrays = {second.mThumbIds, second.mThumbIds2, second.mThumbIds3, second.mThumbIds4, second.mThumbIds5, second.mThumbIds6};
        AppStart.click(second, R.id.object);
        for (int i = 0; i < BUTTONS.length; i++) {
            AppStart.click(second, BUTTONS[i]);
            assertEquals(arrays[i].length, grids[i].getAdapter().getCount());
            for (int p = 0; p < arrays[i].length; p++) {
                // The message numbers grids from 1 and cells from 0, so a failure points straight
                // at the mismatching entry.
                assertEquals("grid " + (i + 1) + " cell " + p, arrays[i][p], grids[i].getAdapter().getItem(p));
            }
        }
    }
}
