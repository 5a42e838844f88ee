/*
 * Builds the story pager's pages: for each ImagesItem it inflates a page, fills in or hides the
 * caption and source, and loads the image with Glide into the page. The first image load to
 * finish, whether it succeeds or fails, calls startOnce. startOnce tells StoryCallbacks to start
 * the stories, and a flag keeps this to one call per adapter. Caption taps are reported with the
 * page's position. Each page view is added to the pager's container and also serves as its own
 * page key until destroyItem removes it.
 */
package com.quanetor.livetv.customStoryView.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.details.ImagesItem;
import com.quanetor.livetv.customStoryView.callback.StoryCallbacks;

import java.util.ArrayList;

/**
 * One page per story image, with its caption and source. The stories start when the first image
 * has loaded (or failed to), so the first bar does not run over an empty page.
 */
public class ViewPagerAdapter extends PagerAdapter {

    /**
     * The constructor stores the caller's list reference, and getCount reads its size on every
     * call, so the pager sees the list as it is at that moment.
     */
    private final ArrayList<ImagesItem> images;
    private final Context context;
    private final StoryCallbacks storyCallbacks;
    /**
     * The first startOnce call sets this to true, and nothing resets it. Later loads, from other
     * pages or from a page rebuilt after destroyItem, therefore never start the stories again.
     */
    private boolean storiesStarted = false;

    public ViewPagerAdapter(ArrayList<ImagesItem> images, Context context, StoryCallbacks storyCallbacks) {
        this.images = images;
        this.context = context;
        this.storyCallbacks = storyCallbacks;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches its key only
        // by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, final int position) {
        ImagesItem story = images.get(position);
        // The view is inflated with attachToRoot set to false because it is added to the container
        // explicitly, after the image load has been set up.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_story_item, collection, false);
        ImageView imageView = view.findViewById(R.id.image);
        View background = view.findViewById(R.id.relativeLayout);
        TextView captionTxt = view.findViewById(R.id.image_caption_txt);
        TextView sourceTxt = view.findViewById(R.id.image_source_txt);

        // A null or empty caption hides the text view, and no tap listener is set. Otherwise the
        // caption is rendered as HTML.
        if (TextUtils.isEmpty(story.getImageCaption())) {
            captionTxt.setVisibility(View.GONE);
        } else {
            captionTxt.setText(Html.fromHtml(story.getImageCaption()));
            // The lambda captures this page's position, so the callback can index the same images
            // list.
            captionTxt.setOnClickListener(v -> storyCallbacks.onDescriptionClickListener(position));
        }
        if (TextUtils.isEmpty(story.getImageSource())) {
            sourceTxt.setVisibility(View.GONE);
        } else {
            sourceTxt.setText(story.getImageSource());
        }

        // The URL is a plain join of domain and image path with no separator added. For example,
        // domain "d/" and image "a.jpg" give "d/a.jpg".
        Glide.with(context)
                .load(story.getImageDomain() + story.getImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load still starts the stories, so a broken image does not hold
                        // them back. Returning false leaves the rest of the failure handling to
                        // Glide.
                        startOnce();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only bitmap-backed drawables go through palette extraction to colour the
                        // page background. Other drawable types skip it but still start the
                        // stories.
                        if (resource instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            new PaletteExtraction(background, bitmap).execute();
                        }
                        // Returning false tells Glide the event was not consumed, so Glide still
                        // puts the drawable into imageView.
                        startOnce();
                        return false;
                    }
                })
                .into(imageView);

        collection.addView(view);
        return view;
    }

    private void startOnce() {
        if (!storiesStarted) {
            storiesStarted = true;
            storyCallbacks.startStories();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }
}
