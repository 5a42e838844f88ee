package com.quanetor.livetv.customStoryView.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import androidx.palette.graphics.Palette;

import java.lang.ref.WeakReference;

/**
 * Picks the dominant colour of a loaded image off the main thread and paints the view behind the
 * image with it.
 */
public class PaletteExtraction extends AsyncTask<Void, Void, Integer> {

    private final WeakReference<View> viewReference;
    private final Bitmap bitmap;

    public PaletteExtraction(View view, Bitmap bitmap) {
        this.viewReference = new WeakReference<>(view);
        this.bitmap = bitmap;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        Palette palette = Palette.from(bitmap).generate();
        return palette.getDominantColor(0);
    }

    @Override
    protected void onPostExecute(Integer color) {
        View view = viewReference.get();
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }
}
