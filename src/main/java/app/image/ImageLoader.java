/*
 * load takes the library's singleton and, the first time only, initialises it with the default
 * configuration. It then hands the URL and the view to displayImage, which loads the image and
 * sets it on the view.
 */
package app.image;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows an image from a URL in an ImageView through Universal Image Loader, setting the loader up
 * with its defaults on first use. load and loadImage do the same.
 */
public class ImageLoader {

    /**
     * The progress bar is not used; callers pass null.
     */
    public static void load(ImageView view, String url, ProgressBar progress) {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            // init must run before displayImage, which requires a configured loader. The
            // application context is used so the global configuration keeps no reference to an
            // activity.
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        loader.displayImage(url, view);
    }

    public static void loadImage(ImageView view, String url, ProgressBar progress) {
        // Passes its arguments straight to load, so the two entry points always act the same.
        load(view, url, progress);
    }
}
