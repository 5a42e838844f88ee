// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, served only by jitpack): the
// library's picker screen, which the Builder starts.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks the camera or a gallery app for an image, then writes it as a JPEG file no larger than the
 * requested pixel and byte limits and returns the file's Uri.
 */
public class ImagePickerActivity extends Activity {

    private static final int CAMERA_REQUEST = 1;
    private static final int GALLERY_REQUEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera or gallery app is open: its result is still on the way.
            return;
        }
        boolean camera = getIntent().getSerializableExtra(ImagePicker.EXTRA_PROVIDER) == ImageProvider.CAMERA;
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            startActivityForResult(intent, camera ? CAMERA_REQUEST : GALLERY_REQUEST);
        } catch (ActivityNotFoundException e) {
            fail(camera ? "No camera app found" : "No gallery app found");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == CAMERA_REQUEST) {
            if (data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } else if (data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            fail("Failed to read the picked image");
            return;
        }
        try {
            File file = writeJpeg(scale(bitmap));
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (IOException e) {
            fail("Failed to save the picked image: " + e.getMessage());
        }
    }

    /** Shrinks the bitmap, keeping its aspect ratio, until it fits the maximum width and height. */
    private Bitmap scale(Bitmap bitmap) {
        int maxWidth = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        float ratio = 1f;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            ratio = Math.min(ratio, (float) maxWidth / bitmap.getWidth());
        }
        if (maxHeight > 0 && bitmap.getHeight() > maxHeight) {
            ratio = Math.min(ratio, (float) maxHeight / bitmap.getHeight());
        }
        if (ratio >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }

    /** Writes the bitmap as JPEG, lowering the quality until the file fits the maximum size. */
    private File writeJpeg(Bitmap bitmap) throws IOException {
        long maxSize = getIntent().getLongExtra(ImagePicker.EXTRA_MAX_SIZE, 0L);
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        int quality = 100;
        while (true) {
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (maxSize <= 0 || file.length() <= maxSize || quality <= 10) {
                return file;
            }
            quality -= 10;
        }
    }

    private void fail(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
        finish();
    }
}
