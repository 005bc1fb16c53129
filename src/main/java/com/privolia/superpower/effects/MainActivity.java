/*
 * Opens the system picker for a photo from external storage. When a photo comes back, it passes
 * the photo's uri as a string to the editor screen, then closes itself.
 */
package com.privolia.superpower.effects;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher: asks the system for a photo and opens the editor with it.
 */
public class MainActivity extends AppCompatActivity {

    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, so a recreated activity does not open a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, Second.class);
            intent.putExtra("imageUri", data.getData().toString());
            startActivity(intent);
        }
        // Runs whether or not a photo was picked, so the launcher always leaves the back stack
        // once the picker returns.
        finish();
    }
}
