/*
 * Wraps the Universal Image Loader singleton with shared display options and two helpers that load
 * a path or URL into an ImageView. Both helpers pass the caller's listener straight through and,
 * on an OutOfMemoryError raised during the call, print it and empty the memory cache without
 * retrying.
 */
package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cyveza.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoader {
    public static final DisplayImageOptions.Builder imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .displayer(new FadeInBitmapDisplayer(300, true, false, false))
            .showImageOnLoading(R.drawable.ic_transparent)
            .showImageForEmptyUri(R.drawable.ic_transparent)
            .showImageOnFail(R.drawable.ic_transparent)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888);
    /**
     * Built before the rounded displayer is set, so it keeps the 300 ms fade-in, which animates
     * only images loaded from the network, not from disk or memory.
     */
    public static final DisplayImageOptions plainOptions = imageOptions.build();
    // Reuses the shared builder, so it keeps the rounded displayer afterwards.
    public static final DisplayImageOptions roundedOptions = imageOptions.displayer(new RoundedBitmapDisplayer(500)).build();

    public static void displayImage(ImageView imageView, String imagePath, ImageLoadingListener listener) {
        // Written in full because this class shares the library's simple name ImageLoader.
        com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        try {
            imageLoader.displayImage(imagePath, imageView, plainOptions, listener);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            imageLoader.clearMemoryCache();
        }
    }

    public static void reloadImage(ImageView imageView, String imageUrl, ImageLoadingListener listener) {
        com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        try {
            // Empties the whole disk cache, not just this URL's entry, so every cached image is
            // fetched again on its next display; the memory cache is left alone.
            imageLoader.clearDiskCache();
            imageLoader.displayImage(imageUrl, imageView, plainOptions, listener);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            imageLoader.clearMemoryCache();
        }
    }
}
