/*
 * Keeps a list of stickers, draws them in list order and turns touches into edits of the current
 * sticker. On touch-down the view picks either a corner icon of the current sticker or the topmost
 * sticker under the finger, then snapshots that sticker's matrix and centre. Each move rebuilds
 * the matrix from that snapshot, either by dragging or through the icon's event, which calls back
 * into the remove, flip and zoom methods here. On release the listener hears of a drag, a click, a
 * double tap or the icon's action.
 */
package com.privolia.superpower.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the added stickers over its area, in order. The current sticker gets a border and three
 * corner icons: delete (top left), flip (top right), and zoom and rotate (bottom right).
 */
public class StickerView extends View {

    /**
     * Callbacks for finished operations. Each one is called only while a listener is set.
     */
    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * List order is paint order: later stickers draw on top and win hit tests.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    // Each icon sits on the corner of the same index in Sticker.getMappedCorners.
    private final StickerIcon[] icons;
    private final Paint borderPaint = new Paint();
    /**
     * Matrix of the current sticker at touch-down. Drag and zoom start from it on every move, so
     * successive moves set a total change instead of adding to each other.
     */
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private Sticker handlingSticker;
    /**
     * The icon hit at touch-down. While it is set, moves and the release go to it instead of
     * dragging the sticker.
     */
    private StickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean locked;
    private boolean constrained;
    private boolean showIcons = true;
    /**
     * Becomes true once the finger passes the touch slop on either axis. On release it decides
     * between a drag and a click.
     */
    private boolean moved;
    private float downX;
    private float downY;
    // Centre of the current sticker when the touch went down.
    private float midX;
    private float midY;
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        // Array order decides placement: index 0 goes to the top-left corner, 1 to the top-right,
        // 2 to the bottom-right.
        icons = new StickerIcon[]{
                new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_delete), new DeleteIconEvent()),
                new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_flip), new FlipIconEvent()),
                new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_zoom), new ZoomIconEvent())};
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    /**
     * While locked, onTouchEvent returns false, so the view takes no gesture at all.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    // While constrained, a dragged sticker's centre stays inside the view.
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    // Whether the border and icons of the current sticker are drawn.
    public void showControls(boolean show) {
        showIcons = show;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    // Places the sticker in the centre, on top, as the current sticker.
    public void addSticker(Sticker sticker) {
        // setTranslate replaces any earlier transform. For example, on a 1080 by 1920 view a 200
        // by 100 sticker lands at (440, 910).
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    void removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        stickers.remove(sticker);
        handlingSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    void flipCurrentSticker() {
        // preScale works in the sticker's own coordinates, about its centre. The mirror therefore
        // happens before the sticker's rotation and scale, and the sticker stays in place on the
        // view.
        handlingSticker.getMatrix().preScale(-1, 1, handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f);
        handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(handlingSticker);
        }
        invalidate();
    }

    // Scales by the change in distance from the centre, and rotates by the change in angle.
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Example: touch-down 100 pixels right of the centre, then a move to 150 pixels below it.
        // That gives scale 1.5 and an atan2 change of pi/2, which is 90 degrees clockwise on
        // screen because y grows downward.
        float scale = (float) (Math.hypot(event.getX() - midX, event.getY() - midY) / Math.hypot(downX - midX, downY - midY));
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - midY, event.getX() - midX) - Math.atan2(downY - midY, downX - midX));
        Matrix matrix = handlingSticker.getMatrix();
        matrix.set(downMatrix);
        // Scale and rotation are applied after the snapshot, about the centre in view coordinates,
        // so the sticker's centre stays where it is.
        matrix.postScale(scale, scale, midX, midY);
        matrix.postRotate(degrees, midX, midY);
    }

    void zoomFinished() {
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    private StickerIcon findIcon(float x, float y) {
        // Icons can be hit only while there is a current sticker and its controls are shown. Icons
        // are placed fresh before the test, since the matrix may have changed after the last draw.
        if (handlingSticker == null || !showIcons) {
            return null;
        }
        placeIcons();
        for (StickerIcon icon : icons) {
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    // Puts each icon on its corner of the current sticker and returns the corners.
    private float[] placeIcons() {
        float[] corners = handlingSticker.getMappedCorners();
        for (int i = 0; i < icons.length; i++) {
            icons[i].setPosition(corners[2 * i], corners[2 * i + 1]);
        }
        return corners;
    }

    private Sticker findSticker(float x, float y) {
        // Walks from the end so the topmost sticker under the point is chosen.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && showIcons) {
            float[] c = placeIcons();
            // Joins corner i to the next corner, wrapping with modulo 8. At i = 6 the bottom-left
            // corner joins back to the top-left.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            for (StickerIcon icon : icons) {
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // Icons are tested first, so a tap on one keeps the current sticker even when
                // another sticker lies beneath it.
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    // A touch on empty space leaves no current sticker, which hides the border and
                    // icons. Setting showIcons here undoes an earlier showControls(false).
                    handlingSticker = findSticker(x, y);
                    showIcons = true;
                }
                if (handlingSticker != null) {
                    downMatrix.set(handlingSticker.getMatrix());
                    float[] mid = handlingSticker.getMappedCenter();
                    midX = mid[0];
                    midY = mid[1];
                }
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The |= keeps moved true once set, even if the finger comes back within the slop.
                moved |= Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop;
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (handlingSticker != null) {
                    drag(x - downX, y - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                } else if (handlingSticker != null && onStickerOperationListener != null) {
                    // Without a listener this branch is skipped, so clicks, and with them double
                    // taps, are only tracked while a listener is set.
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(handlingSticker);
                        // A double tap is a click on the same sticker as the previous click,
                        // within the double-tap timeout. The click callback still fires first.
                        if (handlingSticker == lastClicked && event.getEventTime() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                            onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                        }
                        lastClicked = handlingSticker;
                        lastClickTime = event.getEventTime();
                    }
                }
                currentIcon = null;
                break;
        }
        invalidate();
        // Returning true makes the view take the whole gesture, so its move and up events keep
        // arriving here.
        return true;
    }

    private void drag(float dx, float dy) {
        if (constrained) {
            // Clamps where the centre would land into [0, width]. For example, with width 1000,
            // centre x 950 and dx 100, the clamped value is 1000, so dx becomes 50.
            dx = Math.max(0, Math.min(getWidth(), midX + dx)) - midX;
            dy = Math.max(0, Math.min(getHeight(), midY + dy)) - midY;
        }
        Matrix matrix = handlingSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postTranslate(dx, dy);
    }
}
