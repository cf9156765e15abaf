/*
 * Reads news from JSON export endpoints: getList fetches a filtered list and getItem fetches a
 * single item, and each parses the reply with a shared static Gson. Both build a RestClient, add
 * only the non-null parameters and issue a GET. When anything throws, they print the stack trace
 * and return the freshly constructed empty object.
 */
package ru.pelrorex.api.news;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.DEFINED;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.news.object.NewsDataList;
import ru.pelrorex.api.news.params.NewsItemParams;
import ru.pelrorex.api.news.params.NewsParams;
import ru.pelrorex.common.MyLogger;

public class NewsApi {

	private static Gson mGson = new Gson();

	public NewsDataList getList(NewsParams params) {
		NewsDataList gdata = new NewsDataList();
        String url;
        // The list endpoint depends on the template type: iphonetags is used for every type other
        // than SPORT.
        if(DEFINED.TEMPLATE_TYPE == DEFINED.TemplateType.SPORT)
        {
            url = "http://sports-data.example/stat/export/iphone/news.json";
        }
        else
        {
            url = "http://sports-data.example/stat/export/iphonetags/news.json";
        }
		try {
			RestClient rest = new RestClient(url);
			if (params.getCategoryId() != null) {
				rest.addParam("category_id", params.getCategoryId());
			}
			if (params.getTags() != null) {
				rest.addParam("tags", params.getTags());
			}
			if (params.getFrom() != null) {
				rest.addParam("from", params.getFrom());
			}
			if (params.getCount() != null) {
				rest.addParam("count", params.getCount());
			}

			String data = rest.getRequest();
			MyLogger.i(rest.exportRequestString());
			gdata = mGson.fromJson(data, NewsDataList.class);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return gdata;
	}

	public NewsData getItem(NewsItemParams params)
    {
		NewsData gdata = new NewsData();
		try {
			// Unlike getList, the item endpoint is fixed to the iphone export whatever the
			// template type, and a null id sends no id parameter at all.
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/news_item.json");
			if (params.getId() != null) {
				rest.addParam("id", params.getId());
			}

			MyLogger.i("rest:" + rest.exportRequestString());
			gdata = mGson.fromJson(rest.getRequest(), NewsData.class);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return gdata;
	}
}
