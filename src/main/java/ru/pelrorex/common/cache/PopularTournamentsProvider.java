package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.List;

import ru.pelrorex.api.Api;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;

/** The popular tournaments of a sport. */
public class PopularTournamentsProvider {

    private final int mCategoryId;

    public PopularTournamentsProvider(Context context, int categoryId) {
        mCategoryId = categoryId;
    }

    /** Loads the list over the network; null when the server gave none. */
    public List<TournamentShortData> getListItem() {
        CenterTournamentsParams params = new CenterTournamentsParams();
        // Sent as decimal text, e.g. category 3 becomes "3"; every call makes a fresh request, and
        // nothing is cached here.
        params.setCategoryId(String.valueOf(mCategoryId));
        return Api.getTournamentApi().getPopularTournaments(params);
    }
}
