/*
 * Wraps the Universal Image Loader singleton: initImageLoader configures it with caches and
 * default options, and every display method then goes through ImageLoader.getInstance(), so
 * initialization must come first. Two option sets are shared, and the other calls build per-call
 * options for custom placeholders or the team logo displayer.
 */
package ru.pelrorex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.views.graphics.TeamLogoDisplayer;

public class ImageUtils {

    private ImageUtils() {}

    /**
     * Shows default_photo_web while loading, for empty URIs and on failure, downsamples by powers
     * of two, and caches in memory and on disk. It is also the loader's default, so the
     * two-argument displayImage uses it.
     */
    private static final DisplayImageOptions sDefaultImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .showImageForEmptyUri(R.drawable.default_photo_web)
            .showImageOnFail(R.drawable.default_photo_web)
            .showImageOnLoading(R.drawable.default_photo_web)
            .resetViewBeforeLoading(false)
            .cacheOnDisk(true)
            .build();

    /**
     * Same as the defaults, but with no loading placeholder, so the view keeps its current content
     * until the image arrives.
     */
    private static final DisplayImageOptions sDisplayOptionsNoLoadingView = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .showImageForEmptyUri(R.drawable.default_photo_web)
            .showImageOnFail(R.drawable.default_photo_web)
            .resetViewBeforeLoading(false)
            .build();

    /**
     * Memory cache is an LRU limited to 2 * 1024 * 1024 = 2,097,152 bytes. The disk cache is
     * unlimited, in the app cache directory with the external cache as the reserve directory, and
     * file names come from URL hash codes. Only one size per image is kept in memory.
     */
    public static void initImageLoader(final Context context) {

        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(sDefaultImageOptions)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCache(new UnlimitedDiscCache(context.getCacheDir(), context.getExternalCacheDir(), new HashCodeFileNameGenerator()))
                .denyCacheImageMultipleSizesInMemory()
                .build();

        ImageLoader.getInstance().init(config);

    }

    public static void displayImage(String url, ImageView target) {
        ImageLoader.getInstance().displayImage(url, target);
    }

    /**
     * Resource ids copied from the defaults are reset to 0 so they don't take precedence over
     * defDrawable for loading, empty and failure states.
     */
    public static void displayImage(String url, ImageView view, Drawable defDrawable) {
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cloneFrom(sDefaultImageOptions)
                .showImageOnFail(0)
                .showImageOnLoading(0)
                .showImageForEmptyUri(0)
                .showImageOnLoading(defDrawable)
                .showImageForEmptyUri(defDrawable)
                .showImageOnFail(defDrawable)
                .build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    /**
     * IN_SAMPLE_INT allows any integer downsampling factor, not only powers of two; the caller's
     * resource is used for every placeholder state.
     */
    public static void displayImage(String url, ImageView target, int defaultResId) {
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .showImageOnLoading(defaultResId)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, target, options);
    }

    public static void displayImageWithoutLoadingView(String url, ImageView target, ImageLoadingListener listener) {
        // The listener receives the loader's callbacks for this request.
        ImageLoader.getInstance().displayImage(url, target, sDisplayOptionsNoLoadingView, listener);
    }

    /**
     * Like the resource-placeholder overload, but the bitmap is drawn through TeamLogoDisplayer.
     */
    public static void displayLogo(String url, ImageView target, int defaultResId) {
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .displayer(new TeamLogoDisplayer())
                .resetViewBeforeLoading(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .showImageOnLoading(defaultResId)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, target, options);
    }

    public static int getDefaultTeamLogo() {
        return R.drawable.default_team;
    }

}
