/*
 * Holds the single shared ImageLoader and configures it lazily, on the first getImageLoader call,
 * with a default configuration built from the application context.
 */
package kuo.android.app.utils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;

/** The shared Universal-Image-Loader ImageLoader. */
public abstract class ImageLoaderHolder {

    // image loader
    public static final ImageLoader imageLoader = ImageLoader.getInstance();

    public static ImageLoader getImageLoader() {
        // Only the first call configures it; code that reads the public imageLoader field directly
        // gets an unconfigured loader until then.
        if (!imageLoader.isInited()) {
            L.writeLogs(false);
            imageLoader.init(new ImageLoaderConfiguration.Builder(ApplicationService.companionInstance.getContext()).build());
        }
        return imageLoader;
    }

}
