/*
 * Defines three callbacks, each given the StickerView and the MotionEvent, for the down, move and
 * up stages of a touch.
 */
package com.privolia.superpower.effects;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
