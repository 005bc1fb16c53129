/*
 * Holds one corner control: a view position and the event it forwards touches to. StickerView sets
 * the position before each draw or hit test. Because the icon is itself a StickerIconEvent,
 * StickerView can pass touches to it directly.
 */
package com.privolia.superpower.effects;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * A round control drawn on a corner of the current sticker; a touch on it goes to its event.
 */
public class StickerIcon implements StickerIconEvent {

    static final float RADIUS = 24f;

    private final Drawable drawable;
    private final StickerIconEvent event;
    private float x;
    private float y;

    public StickerIcon(Drawable drawable, StickerIconEvent event) {
        this.drawable = drawable;
        this.event = event;
    }

    void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    void draw(Canvas canvas) {
        // The drawable fills a 48 by 48 square centred on the position.
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    boolean contains(float px, float py) {
        // The hit test is a circle of RADIUS, compared on squared distance. At offset (20, 10) the
        // sum is 500, within 576, so it is a hit. At (20, 20) the sum is 800, so it is a miss,
        // even though that point lies inside the drawn square.
        return (px - x) * (px - x) + (py - y) * (py - y) <= RADIUS * RADIUS;
    }

    public void onActionDown(StickerView stickerView, MotionEvent event) {
        this.event.onActionDown(stickerView, event);
    }

    public void onActionMove(StickerView stickerView, MotionEvent event) {
        this.event.onActionMove(stickerView, event);
    }

    public void onActionUp(StickerView stickerView, MotionEvent event) {
        this.event.onActionUp(stickerView, event);
    }
}
