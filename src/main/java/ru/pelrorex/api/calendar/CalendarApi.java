/*
 * Fetches match calendars and tournament seasons from the sportfeed JSON export endpoints, with
 * one static method per endpoint. Each method copies the BaseParams fields it uses into a
 * RestClient as named parameters, but only those that are non-null. It then logs the request
 * string, performs the request and maps the JSON body with a fresh Gson. Any exception during the
 * request or parsing is swallowed and becomes an empty ArrayList, so callers cannot tell a failed
 * call from an empty calendar.
 */
package ru.pelrorex.api.calendar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.calendar.object.TournamentCalendarDataNew;
import ru.pelrorex.api.tournament.object.MatchData;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.common.MyLogger;

public class CalendarApi {

	/**
	 * Sends tag, team, season_id, tournament_id and year, each only if set, and reads the body as
	 * a top-level JSON array of MatchData.
	 */
	public static List<MatchData> getTeamMatches(BaseParams baseParams) {
		RestClient rest = new RestClient(
				"http://sportfeed.example/stat/export/iphone/team_full_calendar.json");
		if (baseParams.getTag() != null)
			rest.addParam("tag", baseParams.getTag());
		if (baseParams.getTeam() != null)
			rest.addParam("team", baseParams.getTeam());
		if (baseParams.getSeasonId() != null)
			rest.addParam("season_id", baseParams.getSeasonId());
		if (baseParams.getTournamentId() != null)
			rest.addParam("tournament_id", baseParams.getTournamentId());
		if (baseParams.getYear() != null)
			rest.addParam("year", baseParams.getYear());

		MyLogger.i("rest: " + rest.exportRequestString());

		Gson gson = new Gson();
		List<MatchData> list;
		try {
			MatchData[] array = gson.fromJson(rest.getRequest(), MatchData[].class);
			// On success Arrays.asList gives a fixed-size list backed by the array, so callers
			// must not add or remove; the failure path returns a growable ArrayList instead. An
			// empty body makes Gson return null, Arrays.asList then throws NullPointerException,
			// and the catch yields an empty list.
			list = Arrays.asList(array);
		} catch (Exception e) {
			list = new ArrayList<MatchData>();
		}
		return list;
	}

	public static List<SeasonData> getTournamentSeasons(BaseParams baseParams) {
		RestClient rest = new RestClient(
				"http://sportfeed.example/stat/export/iphone/tournament_stat_seasons.json");
		if (baseParams.getTag() != null)
			rest.addParam("tag", baseParams.getTag());
		if (baseParams.getTournamentId() != null)
			rest.addParam("tournament_id", baseParams.getTournamentId());

        MyLogger.i("rest: " + rest.exportRequestString());

		Gson gson = new Gson();
        List<SeasonData> array;
		try {
			// The TypeToken keeps the generic element type so Gson builds SeasonData objects
			// rather than untyped maps; the list is returned exactly as Gson produced it.
			array = gson.fromJson(rest.getRequest(), new TypeToken<List<SeasonData>>(){}.getType());
		} catch (Exception e) {
            array = new ArrayList<SeasonData>();
		}
		return array;
	}

	public static List<TournamentCalendarDataNew> getTournamentMatches(BaseParams baseParams) {
		RestClient rest = new RestClient(
				"http://sportfeed.example/stat/export/iphone/tournament_calendar.json");
		if (baseParams.getTag() != null)
			rest.addParam("tag", baseParams.getTag());
		if (baseParams.getSeasonId() != null)
			rest.addParam("season_id", baseParams.getSeasonId());
		// Only tag, season_id and month are sent here; the tournament and year fields of
		// BaseParams are not used by this call.
		if (baseParams.getMonth() != null)
			rest.addParam("month", baseParams.getMonth());

        MyLogger.i("rest: " + rest.exportRequestString());

		Gson gson = new Gson();
        List<TournamentCalendarDataNew> array;
		try {
			array = gson.fromJson(rest.getRequest(), new TypeToken<List<TournamentCalendarDataNew>>(){}.getType());
		} catch (Exception e) {
            array = new ArrayList<TournamentCalendarDataNew>();
		}
		return array;
	}

    public static List<MatchData> getTournamentMatchesByDate(BaseParams baseParams) {
        RestClient rest = new RestClient(
                "http://sportfeed.example/stat/export/iphone/matches.json");
        // Filters by tournament_id and date only; unlike the other calendar calls, tag is not
        // sent.
        if (baseParams.getTournamentId() != null)
            rest.addParam("tournament_id", baseParams.getTournamentId());
        if (baseParams.getDate() != null)
            rest.addParam("date", baseParams.getDate());

        MyLogger.i("rest: " + rest.exportRequestString());

        Gson gson = new Gson();
        List<MatchData> array;
        try {
            array = gson.fromJson(rest.getRequest(), new TypeToken<List<MatchData>>(){}.getType());
        } catch (Exception e) {
            array = new ArrayList<MatchData>();
        }
        return array;
    }

}
