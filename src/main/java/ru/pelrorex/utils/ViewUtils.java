package ru.pelrorex.utils;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class ViewUtils {

    /** An empty list row of the given size in pixels. */
    public static LinearLayout createStubLLPx(Context context, int widthPx, int heightPx) {
        LinearLayout stub = new LinearLayout(context);
        // AbsListView params let the stub sit in a list as a row. Sizes are raw pixels, not dp.
        stub.setLayoutParams(new AbsListView.LayoutParams(widthPx, heightPx));
        return stub;
    }
}
