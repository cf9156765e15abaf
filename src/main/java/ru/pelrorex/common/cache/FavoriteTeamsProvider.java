package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tags of the user's favourite teams; this app's own team is always one of them. */
public class FavoriteTeamsProvider {

    private static final String OWN_TEAM_TAG = "3260958";

    private final Context mContext;

    public FavoriteTeamsProvider(Context context) {
        mContext = context;
    }

    public List<String> getTeamTags() {
        // Copied because the set from getStringSet must not be changed; this also keeps the added
        // tag out of storage.
        Set<String> tags = new HashSet<String>(mContext.getSharedPreferences("favorite_teams", Context.MODE_PRIVATE)
                .getStringSet("tags", new HashSet<String>()));
        tags.add(OWN_TEAM_TAG);
        // Duplicates collapse and the order is undefined; the list is never empty.
        return new ArrayList<String>(tags);
    }
}
