/*
 * Rewrites the height and width markers in the path of an image URL.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class ImageUrlUtils {
    @Nullable
    public static String replaceImageSize(String imageUrl, int height, int width) {
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }

        boolean addedWidth = false;
        boolean addedHeight = false;
        // Only the part before the last slash is edited and the file name is kept; a URL with no
        // slash comes back unchanged.
        final int slashIndex = imageUrl.lastIndexOf("/");
        if (slashIndex != -1) {
            final String basePath = imageUrl.substring(0, slashIndex);
            final String fileName = imageUrl.substring(slashIndex + 1);
            String newBasePath = basePath;
            // Missing markers are appended and existing ones get new numbers, so "a/b/p.jpg" and
            // "a/b%2Ch_50%2Cw_80/p.jpg" with height 200 and width 300 both give
            // "a/b%2Ch_200%2Cw_300/p.jpg".
            if (!newBasePath.contains("%2Ch_")) {
                newBasePath += "%2Ch_" + height;
                addedHeight = true;
            }
            if (!newBasePath.contains("%2Cw_")) {
                newBasePath += "%2Cw_" + width;
                addedWidth = true;
            }

            if (!addedHeight) {
                // \d* also matches zero digits, so a marker with no number still gets the new
                // value, and only the first marker found is changed.
                newBasePath = newBasePath.replaceFirst("%2Ch_\\d*", "%2Ch_" + height);
            }
            if (!addedWidth) {
                newBasePath = newBasePath.replaceFirst("%2Cw_\\d*", "%2Cw_" + width);
            }
            try {
                imageUrl = String.format("%s/%s", newBasePath, fileName);
            } catch (Exception exception) {
                // imageUrl still holds the input here, so the original URL is returned.
                AppLog.error("h", "replaceImageSizeInUrl() : Unable to format final Url. Returning original image url: " + imageUrl);
            }
        }
        return imageUrl;
    }
}
