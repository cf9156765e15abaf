/*
 * Fetches sports tournament and match data from one remote JSON export service and maps each
 * response onto a data object with a single shared Gson instance. Every fetch builds a RestClient
 * for a fixed endpoint, adds only the parameters that are non-null, logs the request string,
 * performs the request and parses the body. Any exception, whether from the network or from
 * parsing, is printed and swallowed, so callers get a default value instead of an error. The
 * defaults differ by method: a fresh empty object, an empty array or list, false, or null for
 * getTournamentShortInfo. sendChatMessage is the only write call; it posts over HTTPS with a
 * session cookie and reports success from the HTTP status.
 */
package ru.pelrorex.api.tournament;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.tournament.object.MatchChatData;
import ru.pelrorex.api.tournament.object.MatchData;
import ru.pelrorex.api.tournament.object.MatchOnlineData;
import ru.pelrorex.api.tournament.object.MatchStatisticData;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.api.tournament.object.TournamentCalendarData;
import ru.pelrorex.api.tournament.object.TournamentProfileData;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.object.TournamentStatisticsData;
import ru.pelrorex.api.tournament.object.TournamentsData;
import ru.pelrorex.api.tournament.params.BaseTournamentParams;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.api.tournament.params.MatchChatParams;
import ru.pelrorex.api.tournament.params.MatchStatParams;
import ru.pelrorex.api.tournament.params.MatchesParams;
import ru.pelrorex.api.tournament.params.SendMatchChatParams;
import ru.pelrorex.api.tournament.params.TournamentParams;
import ru.pelrorex.common.MyLogger;

public class TournamentApi {
    /**
     * One Gson instance is created in the constructor and reused by every fetch, so all methods
     * share the same default mapping rules.
     */
    private Gson mGson;

    public TournamentApi() {
        this.mGson = new Gson();
    }

    /**
     * Returns a new empty TournamentsData if the request or parsing throws. Gson returns null for
     * an empty body, and that null is passed on here because this method has no null check
     * afterwards.
     */
    public TournamentsData getCenterTournaments(CenterTournamentsParams params) {
        TournamentsData gdata = new TournamentsData();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/center_tournaments.json");
            if (params.getCategoryId() != null) {
                rest.addParam("category_id", params.getCategoryId());
            }
            if (params.getDate() != null) {
                rest.addParam("date", params.getDate());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = this.mGson.fromJson(data, TournamentsData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdata;
    }

    /**
     * Starts from an empty array, so a failed call returns a zero-length array rather than null.
     */
    public MatchData[] getMatches(MatchesParams params) {
        MatchData[] gdata = new MatchData[0];
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/matches.json");
            if (params.getCategoryId() != null) {
                rest.addParam("category_id", params.getCategoryId());
            }
            if (params.getDate() != null) {
                rest.addParam("date", params.getDate());
            }
            if (params.getTournamentId() != null) {
                rest.addParam("tournament_id", params.getTournamentId());
            }
            MyLogger.i("url:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = this.mGson.fromJson(data, MatchData[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdata;
    }

    /**
     * The tournament id is sent under the plain "id" key, unlike the tournament endpoints further
     * down, which use "tournament".
     */
    public TournamentProfileData getStatTable(BaseTournamentParams params) {
        TournamentProfileData data = new TournamentProfileData();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/stat_table.json");
            if (params.getId() != null) {
                rest.addParam("id", params.getId());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            data = this.mGson.fromJson(rest.getRequest(), TournamentProfileData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public MatchOnlineData getMatchOnline(MatchStatParams params) {
        MatchOnlineData data = new MatchOnlineData();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/match_online.json");
            // The null check is on getMatchId(), but the value sent is getMatchIdString(), so both
            // getters must agree on whether an id is present.
            if (params.getMatchId() != null) {
                rest.addParam("id", params.getMatchIdString());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            data = this.mGson.fromJson(rest.getRequest(), MatchOnlineData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public MatchStatisticData getMatchStatistic(MatchStatParams params) {
        MatchStatisticData data = new MatchStatisticData();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/match_stat.json");
            if (params.getMatchId() != null) {
                rest.addParam("id", params.getMatchIdString());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            data = this.mGson.fromJson(rest.getRequest(), MatchStatisticData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Paging for the chat comes from "count" and "from". Each is sent only when set, so leaving
     * both null leaves the page size and start to the server.
     */
    public MatchChatData getMatchChatMessages(MatchChatParams params) {
        MatchChatData data = new MatchChatData();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/match_chat.json");
            if (params.getId() != null) {
                rest.addParam("id", params.getId());
            }
            if (params.getCount() != null) {
                rest.addParam("count", params.getCount());
            }
            if (params.getFrom() != null) {
                rest.addParam("from", params.getFrom());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            data = this.mGson.fromJson(rest.getRequest(), MatchChatData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns true only when the POST completes with HTTP 200. A missing session id, any exception
     * or any other status gives false.
     */
    public boolean sendChatMessage(SendMatchChatParams params) {
        boolean ret = false;
        try {
            RestClient rest = new RestClient("https://by.tribuna.com/stat/export/iphonechat/add");
            // Without a session id nothing is sent at all: the cookie, the parameters and the
            // request itself are all inside this branch.
            if (params.getSid() != null) {
                // The session is passed as an rm_sid cookie header, not as a form parameter.
                rest.addHeader("Cookie", "rm_sid=" + params.getSid());
                if (params.getMatchId() != null) {
                    rest.addParam("match_id", params.getMatchId().toString());
                }
                if (params.getChatType() != null) {
                    rest.addParam("chat_type", params.getChatType().toString());
                }
                if (params.getLastId() != null) {
                    rest.addParam("last_id", params.getLastId().toString());
                }
                if (params.getMessage() != null) {
                    rest.addParam("message", params.getMessage());
                }
                MyLogger.i("rest:" + rest.exportRequestString());
                // postRequest(null) both sends the request and returns the response body, which is
                // only logged. Success is judged on the next line from the status of the stored
                // response.
                MyLogger.i(rest.postRequest(null));
                if (rest.getHttpResponse().getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Shared by the tournament-list endpoints; the caller supplies the URL, and only category_id
     * is read from params.
     */
    public ArrayList<TournamentShortData> getStatisticsTournaments(CenterTournamentsParams params, String urlString) {
        ArrayList<TournamentShortData> gdata = new ArrayList<TournamentShortData>();
        try {
            RestClient rest = new RestClient(urlString);
            if (params.getCategoryId() != null) {
                rest.addParam("category_id", params.getCategoryId());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            // The TypeToken asks for a List, and Gson builds an ArrayList for a List type by
            // default, which is what lets the result be assigned to an ArrayList. An empty body
            // gives null here, and that null is returned as is.
            gdata = this.mGson.fromJson(data, new TypeToken<List<TournamentShortData>>() { }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdata;
    }
    /**
     * A thin wrapper that fixes the URL for getStatisticsTournaments.
     */
    public ArrayList<TournamentShortData> getPopularTournaments(CenterTournamentsParams params) {
        return getStatisticsTournaments(params, "http://by.tribuna.com/stat/export/iphone/popular_tournaments.json");
    }

    /**
     * Unlike the other fetches this starts from null, so callers must handle a null result on any
     * failure or empty body.
     */
    public TournamentShortData getTournamentShortInfo(BaseTournamentParams params) {
        TournamentShortData gdata = null;
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/tournament_info.json");
            // The id is sent under the "tournament" key, and a tag can be sent alongside it or
            // instead of it.
            if (params.getId() != null) {
                rest.addParam("tournament", params.getId());
            }
            if (params.getTag() != null) {
                rest.addParam("tag", params.getTag());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = this.mGson.fromJson(data, TournamentShortData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gdata;
    }

    public ArrayList<SeasonData> getTournamentSeasonsInfo(BaseTournamentParams params) {
        ArrayList<SeasonData> gdata = new ArrayList<SeasonData>();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/tournament_stat_seasons.json");
            if (params.getId() != null) {
                rest.addParam("tournament", params.getId());
            }
            if (params.getTag() != null) {
                rest.addParam("tag", params.getTag());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = this.mGson.fromJson(data, new TypeToken<List<SeasonData>>() { }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback covers the null that Gson gives for an empty body, so this method never
        // returns null.
        if (gdata == null) {
            gdata = new ArrayList<SeasonData>();
        }
        return gdata;
    }

    /**
     * It takes the same tournament and tag keys as the seasons call, plus optional season_id and
     * month filters. Like that call, it replaces a null result with an empty list.
     */
    public ArrayList<TournamentCalendarData> getTournamentCalendar(TournamentParams params) {
        ArrayList<TournamentCalendarData> gdata = new ArrayList<TournamentCalendarData>();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/tournament_calendar.json");
            if (params.getId() != null) {
                rest.addParam("tournament", params.getId());
            }
            if (params.getTag() != null) {
                rest.addParam("tag", params.getTag());
            }
            if (params.getSeasonId() != null) {
                rest.addParam("season_id", params.getSeasonId());
            }
            if (params.getMonth() != null) {
                rest.addParam("month", params.getMonth());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = this.mGson.fromJson(data, new TypeToken<List<TournamentCalendarData>>() { }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gdata == null) {
            gdata = new ArrayList<TournamentCalendarData>();
        }
        return gdata;
    }

    /**
     * The only object-returning fetch that also replaces a null parse result with a fresh default
     * object.
     */
    public TournamentStatisticsData getTournamentStatistics(TournamentParams params) {
        TournamentStatisticsData gdata = new TournamentStatisticsData();
        try {
            RestClient rest = new RestClient("http://by.tribuna.com/stat/export/iphone/tournament_stat.json");
            if (params.getId() != null) {
                rest.addParam("tournament", params.getId());
            }
            if (params.getTag() != null) {
                rest.addParam("tag", params.getTag());
            }
            if (params.getSeasonId() != null) {
                rest.addParam("season_id", params.getSeasonId());
            }
            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = this.mGson.fromJson(data, TournamentStatisticsData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gdata == null) {
            gdata = new TournamentStatisticsData();
        }
        return gdata;
    }
}
