/*
 * Checks that an Intent resolves to at least one activity before starting it; when none does, an
 * error toast is shown instead.
 */
package ru.pelrorex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import ru.pelrorex.khl_dinamo_mn.R;

public class IntentUtils {

    private IntentUtils() {}

    /**
     * False when there is no PackageManager or no activity matches.
     */
    public static boolean isActivityValid(Context context, Intent intent) {
        final PackageManager manager = context.getPackageManager();
        if (manager != null) {
            List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);
            return list != null && list.size() > 0;
        }
        return false;
    }

    public static void goTo (Context context, Intent intent) {
        if (!isActivityValid(context, intent)) {
            ToastUtils.show(context, R.string.error_no_activity);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Wraps a VIEW intent for the parsed URI in a chooser with no title, after checking that the
     * plain intent resolves.
     */
    public static void goToWithSimpleDataAndChooser(Context context, String data) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(data));

        if (!isActivityValid(context, intent)) {
            ToastUtils.show(context, R.string.error_no_activity);
        } else {
            context.startActivity(Intent.createChooser(intent, null));
        }
    }
}
