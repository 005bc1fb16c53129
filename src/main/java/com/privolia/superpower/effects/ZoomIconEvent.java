package com.privolia.superpower.effects;

import android.view.MotionEvent;

/**
 * Dragging the zoom icon scales and rotates the current sticker about its centre.
 */
public class ZoomIconEvent implements StickerIconEvent {

    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.zoomFinished();
    }
}
