package ru.pelrorex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The row a list shows when it has nothing: an image over a title, both from its layout. */
public class ListViewEmptyView extends LinearLayout {

    public ListViewEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout must put the ImageView at child 0 and the TextView at child 1, or the casts here
     * and in setImage fail.
     */
    public void setTitle(int resId) {
        ((TextView) getChildAt(1)).setText(resId);
    }

    public void setImage(int resId) {
        ((ImageView) getChildAt(0)).setImageResource(resId);
    }
}
