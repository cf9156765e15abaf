/*
 * Fetches team and player data from JSON export endpoints and maps it to model objects. Each
 * public method builds a RestClient for one endpoint, turns non-null fields of its params into
 * query parameters, logs the request, issues a GET and parses the body. Most methods parse with
 * the shared static Gson. The exceptions are getTeamSeasonData, which uses its own Gson, and
 * getPlayerInfo, which goes through deserializePlayerInfoData. Season lookups for team statistics,
 * team calendar and player statistics share getTeamSeasonsInfo with different URLs. On failure,
 * some methods return null and others return an empty object or list.
 */
package ru.pelrorex.api.team;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.team.object.LineupPlayerData;
import ru.pelrorex.api.team.object.PlayerCareerData;
import ru.pelrorex.api.team.object.PlayerInfoData;
import ru.pelrorex.api.team.object.PlayerStatisticsData;
import ru.pelrorex.api.team.object.PlayerTeams;
import ru.pelrorex.api.team.object.TeamInfoData;
import ru.pelrorex.api.team.object.TeamProfileMatch;
import ru.pelrorex.api.team.object.TeamStatisticsData;
import ru.pelrorex.api.team.params.TeamAndPlayerParams;
import ru.pelrorex.api.team.params.TeamAndPlayerStatisticsParams;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.common.MyLogger;

public class TeamAndPlayerApi {

	private static Gson mGson = new Gson();

	/**
	 * Returns null when the request or parse fails, unlike the list methods below, which
	 * substitute an empty list.
	 */
	public TeamInfoData getTeamInfo(TeamAndPlayerParams params) {
		TeamInfoData gdata = null;
		try {
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/teaminfo_matches.json");
			// The tag takes precedence over the team id: when both are set, only tag is sent.
			if (params.getTag() != null) {
				rest.addParam("tag", params.getTag());
			} else if (params.getTeamId() != null) {
				rest.addParam("team", params.getTeamId());
			}

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();

			gdata = mGson.fromJson(data, TeamInfoData.class);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return gdata;
	}

	public ArrayList<LineupPlayerData> getLineup(TeamAndPlayerParams params) {
		// The TypeToken keeps the generic element type, which a plain ArrayList.class would lose,
		// so Gson builds LineupPlayerData items.
		Type type = new TypeToken<ArrayList<LineupPlayerData>>() {
		}.getType();
		ArrayList<LineupPlayerData> gdata = new ArrayList<LineupPlayerData>();
		try {
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/teamplayers.json");
			if (params.getTag() != null) {
				rest.addParam("tag", params.getTag());
			} else if (params.getTeamId() != null) {
				rest.addParam("team", params.getTeamId());
			}
			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, type);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// This check covers both a failed request and a null parse result, so callers always get a
		// list.
		if (gdata == null) {
			gdata = new ArrayList<LineupPlayerData>();
		}
		return gdata;
	}

	public ArrayList<SeasonData> getTeamStatisticsSeasons(TeamAndPlayerParams params) {
		return getTeamSeasonsInfo(params, "http://sports-data.example/stat/export/iphone/team_stat_seasons.json");
	}

	/**
	 * Shared by the team statistics, team calendar and player statistics season lookups, which
	 * differ only by URL. Unlike getTeamInfo, tag and team are both sent when both are set.
	 */
	public ArrayList<SeasonData> getTeamSeasonsInfo(TeamAndPlayerParams params, String url) {
		ArrayList<SeasonData> gdata = new ArrayList<SeasonData>();
		try {
			RestClient rest = new RestClient(url);
			if (params.getTag() != null) {
				rest.addParam("tag", params.getTag());
			}
			if (params.getTeamId() != null) {
				rest.addParam("team", params.getTeamId());
			}
			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, new TypeToken<List<SeasonData>>() {
			}.getType());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (gdata == null) {
			gdata = new ArrayList<SeasonData>();
		}
		return gdata;
	}

	public TeamStatisticsData getTeamStatisticsInfo(TeamAndPlayerStatisticsParams params) {
		TeamStatisticsData gdata = new TeamStatisticsData();
		try {
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/team_stat.json");
			if (params.getTag() != null) {
				rest.addParam("tag", params.getTag());
			}
			if (params.getTeam() != null) {
				rest.addParam("team", params.getTeam());
			}
			if (params.getSeasonId() != null) {
				rest.addParam("season_id", params.getSeasonId());
			}
			if (params.getTournamentId() != null) {
				rest.addParam("tournament_id", params.getTournamentId());
			}

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, TeamStatisticsData.class);

			// Sorting happens inside the try. If Gson returns null or the players list is null,
			// the resulting NullPointerException is caught. A parsed object is then returned
			// unsorted, and a null gdata is replaced by an empty TeamStatisticsData below.
			Collections.sort(gdata.getPlayers(), PlayerInfoData.BY_GOALS);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (gdata == null) {
			gdata = new TeamStatisticsData();
		}
		return gdata;
	}

	/**
	 * Uses the same URL as getTeamSeasonData, but goes through getTeamSeasonsInfo, so only tag and
	 * team are sent and a failure gives an empty list.
	 */
	public ArrayList<SeasonData> getTeamCalendarSeasons(TeamAndPlayerParams params) {
		return getTeamSeasonsInfo(params, "http://sports-data.example/stat/export/iphone/team_full_calendar_seasons.json");
	}

	public ArrayList<TeamProfileMatch> getTeamCalendarMatches(TeamAndPlayerStatisticsParams params) {
		ArrayList<TeamProfileMatch> gdata = new ArrayList<TeamProfileMatch>();
		try {
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/team_full_calendar.json");
			if (params.getTag() != null) {
				rest.addParam("tag", params.getTag());
			}
			if (params.getTeam() != null) {
				rest.addParam("team", params.getTeam());
			}
			if (params.getSeasonId() != null) {
				rest.addParam("season_id", params.getSeasonId());
			}
			if (params.getTournamentId() != null) {
				rest.addParam("tournament_id", params.getTournamentId());
			}
			// Only this calendar request and getTeamSeasonData add a year filter.
			if (params.getYear() != null) {
				rest.addParam("year", params.getYear());
			}
			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, new TypeToken<ArrayList<TeamProfileMatch>>() {
			}.getType());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (gdata == null) {
			gdata = new ArrayList<TeamProfileMatch>();
		}
		return gdata;
	}

	/**
	 * Takes BaseParams rather than the team params types and returns null on failure. The
	 * RestClient setup and logging sit outside the try, so exceptions there reach the caller.
	 */
	public List<SeasonData> getTeamSeasonData(BaseParams params)
    {
        RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/team_full_calendar_seasons.json");
        if (params.getTag() != null) {
            rest.addParam("tag", params.getTag());
        }
        if (params.getTeam() != null) {
            rest.addParam("team", params.getTeam());
        }
        if (params.getSeasonId() != null) {
            rest.addParam("season_id", params.getSeasonId());
        }
        if (params.getTournamentId() != null) {
            rest.addParam("tournament_id", params.getTournamentId());
        }
        if (params.getYear() != null) {
            rest.addParam("year", params.getYear());
        }

        // A fresh Gson is created on each call; it has no configuration beyond the shared mGson.
        Gson gson = new Gson();
        MyLogger.i("rest: " + rest.exportRequestString());

        List<SeasonData> seasonDataArrayList = null;
        try
        {
            String json = rest.getRequest();
            seasonDataArrayList = gson.fromJson(json, new TypeToken<ArrayList<SeasonData>>() {}.getType());
        }
        catch(Exception ex)
        {
        }

        return seasonDataArrayList;
    }

	/******** Player ********/
	public PlayerInfoData getPlayerInfo(TeamAndPlayerParams params) {
		// Stays null on any failure, matching getTeamInfo. The tag takes precedence over player,
		// and parsing goes through deserializePlayerInfoData, so a non-object PlayerTeams value
		// becomes null instead of failing the parse.
		PlayerInfoData gdata = null;
		try {
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/playerinfo_short.json");
			if (params.getTag() != null) {
				rest.addParam("tag", params.getTag());
			} else if (params.getPlayer() != null) {
				rest.addParam("player", params.getPlayer());
			}

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = deserializePlayerInfoData(data);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return gdata;
	}

	public ArrayList<SeasonData> getPlayerStatisticsSeasons(TeamAndPlayerParams params) {
		return getTeamSeasonsInfo(params, "http://sports-data.example/stat/export/iphone/player_stat_seasons.json");
	}

	public PlayerStatisticsData getPlayerStatisticsInfo(TeamAndPlayerStatisticsParams params) {
		PlayerStatisticsData gdata = new PlayerStatisticsData();
		try {
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/player_stat.json");
			if (params.getTag() != null) {
				rest.addParam("tag", params.getTag());
			}
			if (params.getTeam() != null) {
				// The value from params.getTeam() is sent under the player key, not under team.
				rest.addParam("player", params.getTeam());
			}
			if (params.getSeasonId() != null) {
				rest.addParam("season_id", params.getSeasonId());
			}
			if (params.getTournamentId() != null) {
				rest.addParam("tournament_id", params.getTournamentId());
			}

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, PlayerStatisticsData.class);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (gdata == null) {
			gdata = new PlayerStatisticsData();
		}
		return gdata;
	}

	public PlayerCareerData getPlayerCareer(TeamAndPlayerParams params) {
		// The player career is looked up by tag or team id, plus an optional type. A failed
		// request or a null parse returns an empty PlayerCareerData.
		PlayerCareerData gdata = new PlayerCareerData();
		try {
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/player_career.json");
			if (params.getTag() != null) {
				rest.addParam("tag", params.getTag());
			}
			if (params.getTeamId() != null) {
				rest.addParam("team", params.getTeamId());
			}
			if (params.getType() != null) {
				rest.addParam("type", params.getType());
			}

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, PlayerCareerData.class);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (gdata == null) {
			gdata = new PlayerCareerData();
		}
		return gdata;
	}

	/*
	 * Custom deserializer for player: PlayerTeams values that are not JSON objects are read as null
	 */
	private PlayerInfoData deserializePlayerInfoData(String json) {
		// The adapter comes from mGson, which has no custom PlayerTeams handling, so the
		// deserializer can hand objects to plain reflective parsing. Asking the new Gson's context
		// instead would re-enter the deserializer.
		TypeAdapter<PlayerTeams> adapter = mGson.getAdapter(PlayerTeams.class);

		// A new Gson is built on each call with the deserializer registered for PlayerTeams; all
		// other types parse as usual.
		Gson gson = new GsonBuilder().registerTypeAdapter(PlayerTeams.class,
				new PlayerTeamsJsonDeserializer(adapter)).create();
		return gson.fromJson(json, PlayerInfoData.class);
	}

	/**
	 * Wraps the plain PlayerTeams adapter and filters by JSON shape: objects are parsed normally
	 * and every other element yields null.
	 */
	private static class PlayerTeamsJsonDeserializer implements JsonDeserializer<PlayerTeams> {

		private final TypeAdapter<PlayerTeams> adapter;

		public PlayerTeamsJsonDeserializer(TypeAdapter<PlayerTeams> adapter) {
			this.adapter = adapter;
		}

		@Override
		public PlayerTeams deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
				throws JsonParseException {
			// For example, a PlayerTeams value sent as [] or as a string becomes null, instead of
			// raising a parse error that would abort the whole PlayerInfoData.
			return (json.isJsonObject() ? adapter.fromJsonTree(json) : null);
		}
	}

}
