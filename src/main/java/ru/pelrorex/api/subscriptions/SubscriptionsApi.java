/*
 * Static helpers for subscription data: getFavouriteTags fetches and parses a user's favourite
 * tags, while searchSubscriptions queries a tag or team search endpoint and returns the JSON
 * string unparsed. Neither keeps state between calls. Each call builds its own RestClient, and
 * getFavouriteTags also builds its own Gson.
 */
package ru.pelrorex.api.subscriptions;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.subscriptions.object.FavouriteTagsData;
import ru.pelrorex.api.subscriptions.params.FavouriteTagsParams;
import ru.pelrorex.common.MyLogger;

public class SubscriptionsApi
{
    public static FavouriteTagsData getFavouriteTags(FavouriteTagsParams params)
    {
        // Starts as null and stays null on any failure, so callers must check the result.
        FavouriteTagsData data = null;
        try
        {
            RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/fav_tags.json");
            if(params.getFrom() != null)
            {
                rest.addParam("from", params.getFrom());
            }
            if(params.getCount() != null)
            {
                rest.addParam("count", params.getCount());
            }
            if(params.getLogin() != null)
            {
                rest.addParam("login", params.getLogin());
            }

            MyLogger.i(rest.exportRequestString());
            data = new Gson().fromJson(rest.getRequest(), FavouriteTagsData.class);
        }
        catch(Exception e)
        {
        }

        return data;
    }

    public static String searchSubscriptions(int subscribeType, String query)
    {
        String urlString = null;
        String result;

        // Type 1 selects the tag search endpoint and type 2 the team search endpoint.
        switch(subscribeType)
        {
            case 1:
                urlString = "http://sports-data.example/stat/export/iphone/search_tags.json";
                break;
            case 2:
                urlString = "http://sports-data.example/stat/export/iphone/search_teams.json";
                break;
        }
        // Unknown type: fall back to a fixed sample result
        if(urlString == null)
        {
            result = "[{\"tag_id\":455466,\"tag_name\":\"Germany - Greece\",\"sport_name\":\"Футбол\",\"type\":\"команда\"}]";
        }
        else
        {
            RestClient rest = new RestClient(urlString);
            // The query is added without a null or empty check.
            rest.addParam("query", query);
            MyLogger.i(rest.exportRequestString());
            result = rest.getRequest();
        }

        // For types 1 and 2 this is the raw reply body, returned without Gson parsing.
        return result;
    }
}
