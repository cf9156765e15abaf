/*
 * Toast helpers. The long custom toast inflates a layout with text and an icon, and a touch on it
 * cancels it early; the two short helpers show plain text, given either directly or as a string
 * resource.
 */
package ru.pelrorex.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ru.pelrorex.khl_dinamo_mn.R;

public class OutputUtils {

    public static void showCustomToastLong(String text, int resource_image_id, Context context) {

        // Create the toast
        View vToastFrame = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        TextView tvToast = (TextView) vToastFrame.findViewById(R.id.custom_toast_text);
        tvToast.setText(text);
        // The image is set from a resource id, such as the rotate-phone icon passed by
        // CommonUtils.
        ImageView ivToast = (ImageView) vToastFrame.findViewById(R.id.custom_toast_image);
        ivToast.setImageResource(resource_image_id);
        final Toast toast = new Toast(context);
        toast.setView(vToastFrame);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        // The listener is set after show(); the toast is dismissed as soon as its view is touched.
        vToastFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                toast.cancel();
                return true;
            }
        });
    }

    public static void showToast(String text, int duration, Context context) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(int textResId, int duration, Context context) {
        Toast.makeText(context, context.getString(textResId), duration).show();
    }


}
