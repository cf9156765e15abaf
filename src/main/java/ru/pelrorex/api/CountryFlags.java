package ru.pelrorex.api;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

import ru.pelrorex.khl_dinamo_mn.R;

/** Country flags by country code; the drawables are held only between initReferences and eraseReferences. */
public class CountryFlags {

    /**
     * Only these four lowercase codes have flags; any other code gets null.
     */
    private static final Map<String, Integer> FLAG_IDS = new HashMap<String, Integer>();
    private static Map<String, Drawable> sFlags;

    static {
        FLAG_IDS.put("by", R.drawable.flag_by);
        FLAG_IDS.put("ru", R.drawable.flag_ru);
        FLAG_IDS.put("kz", R.drawable.flag_kz);
        FLAG_IDS.put("cn", R.drawable.flag_cn);
    }

    public static void initReferences() {
        // Starting again drops every flag cached before.
        sFlags = new HashMap<String, Drawable>();
    }

    public static void eraseReferences() {
        sFlags = null;
    }

    /** The flag of the country, or null when it has none or the references are erased. */
    public static Drawable getFlag(Context context, String countryCode) {
        // The lookup lowercases the code, so "RU" and "ru" find the same flag.
        Integer id = countryCode == null ? null : FLAG_IDS.get(countryCode.toLowerCase());
        // Before initReferences or after eraseReferences, nothing is loaded or cached.
        if (sFlags == null || id == null) {
            return null;
        }
        // The cache is keyed by the code as given, so "RU" and "ru" are loaded and stored
        // separately.
        Drawable flag = sFlags.get(countryCode);
        if (flag == null) {
            // getDrawable with a theme argument needs API level 21 or later.
            flag = context.getResources().getDrawable(id, null);
            sFlags.put(countryCode, flag);
        }
        return flag;
    }
}
