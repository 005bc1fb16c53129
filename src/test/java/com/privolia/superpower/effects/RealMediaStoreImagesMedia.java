package com.privolia.superpower.effects;

import android.provider.MediaStore;

import org.robolectric.annotation.Implements;

/**
 * An empty shadow: Robolectric's own one fakes getBitmap, while this lets the framework decode the
 * file the Uri names.
 */
@Implements(MediaStore.Images.Media.class)
public class RealMediaStoreImagesMedia {
}
