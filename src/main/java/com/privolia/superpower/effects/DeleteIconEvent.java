package com.privolia.superpower.effects;

import android.view.MotionEvent;

/**
 * Removes the current sticker when the touch on its delete icon ends.
 */
public class DeleteIconEvent implements StickerIconEvent {

    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
