package ru.pelrorex.api.feed;

/** Kind of a feed item, by the server's "doc_type_id"; MATCH is the app's own container of matches. */
public enum Type {
    /**
     * MATCH carries -1 because no served doc_type_id maps to it.
     */
    NEWS(1), PHOTO(2), BLOG(3), ARTICLE(4), PHOTO_GALLERY(5), VIDEO(6), VIDEO_GALLERY(7), MATCH(-1);

    private final int mDocTypeId;

    /**
     * Each id must stay unique, or valueOf returns the first match.
     */
    Type(int docTypeId) {
        mDocTypeId = docTypeId;
    }

    /** Returns null for an unknown id. */
    public static Type valueOf(int docTypeId) {
        for (Type type : values()) {
            // The positive check means MATCH is never returned, so valueOf(-1) gives null.
            if (type.mDocTypeId == docTypeId && docTypeId > 0) {
                return type;
            }
        }
        return null;
    }
}
