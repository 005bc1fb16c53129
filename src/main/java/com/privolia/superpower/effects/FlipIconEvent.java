package com.privolia.superpower.effects;

import android.view.MotionEvent;

/**
 * Mirrors the current sticker left to right when the touch on its flip icon ends.
 */
public class FlipIconEvent implements StickerIconEvent {

    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
