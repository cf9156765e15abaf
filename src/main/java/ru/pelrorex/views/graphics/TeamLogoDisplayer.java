/*
 * Universal Image Loader uses this to put a loaded bitmap into its target. An ImageView target is
 * first set to FIT_CENTER, so the logo is scaled to fit inside while keeping its proportions.
 * Other wrapped views get the bitmap unchanged.
 */
package ru.pelrorex.views.graphics;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/** Shows a team logo whole inside its view. */
public class TeamLogoDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (imageAware.getWrappedView() instanceof ImageView) {
            ((ImageView) imageAware.getWrappedView()).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageAware.setImageBitmap(bitmap);
    }
}
