package kuo.android.app.utils;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** The image-loading listener the item lists hand to the ImageLoader; subclasses override what they watch. */
public class ImageLoaderHelper extends SimpleImageLoadingListener {
}
