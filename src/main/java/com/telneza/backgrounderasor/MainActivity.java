/*
 * Opens the gallery picker as soon as it is created and shows nothing itself. When the picker
 * answers, it decodes the chosen photo into the shared editedImage and appends it to the history.
 * It then hands over to HomeActivity and closes.
 */
package com.telneza.backgrounderasor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher. It asks the gallery for a photo, makes it the working image and opens HomeActivity.
 * editedImage and bitmapArrayList are shared by every screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity; every screen reads and replaces this same image.
     */
    public static Bitmap editedImage;
    /**
     * The history that undo and redo walk. Each confirmed edit is appended.
     */
    public static ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
    private static final int SELECT_PHOTO = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick still opens home, which then shows the launcher icon.
        if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK && data != null) {
            try {
                // Decodes the picked image at full size; if reading fails, the error is only
                // logged, editedImage keeps its earlier value and nothing is added to the history.
                editedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                bitmapArrayList.add(editedImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        startActivity(new Intent(MainActivity.this, HomeActivity.class));
        // Finishing takes the launcher off the back stack, so back from home does not reopen the
        // picker.
        finish();
    }
}
