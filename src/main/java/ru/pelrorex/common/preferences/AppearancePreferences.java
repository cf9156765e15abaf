package ru.pelrorex.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chosen fonts, in the "appearance_prefs" file. The font screens keep the chosen positions
 * there as ints under font_type_* and font_size_*; these are the chosen names and sizes as shown.
 */
public class AppearancePreferences {

    private final SharedPreferences mPrefs;

    public AppearancePreferences(Context context) {
        mPrefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Gives the font screens this same file, so their font_type_* and font_size_* ints sit beside
     * these strings.
     */
    public SharedPreferences getWrappedPreferences() {
        return mPrefs;
    }

    /**
     * Each call applies its own edit. So setHeader, setArticle and setComment write two separate
     * edits, and a reader in between may see the new name with the old size.
     */
    private void put(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void setHeadersName(String name) { put("headers_font_name", name); }
    public void setHeaderSize(String size) { put("headers_font_size", size); }
    public void setArticlesName(String name) { put("articles_font_name", name); }
    public void setArticleSize(String size) { put("articles_font_size", size); }
    public void setCommentsName(String name) { put("comments_font_name", name); }
    public void setCommentsSize(String size) { put("comments_font_size", size); }

    public void setHeader(String name, String size) {
        setHeadersName(name);
        setHeaderSize(size);
    }

    public void setArticle(String name, String size) {
        setArticlesName(name);
        setArticleSize(size);
    }

    public void setComment(String name, String size) {
        setCommentsName(name);
        setCommentsSize(size);
    }
}
