/*
 * Fetches materials from a JSON export endpoint and parses the reply with a shared static Gson
 * into a MaterialDataList. The endpoint depends on DEFINED.TEMPLATE_TYPE, and each non-null filter
 * in MaterialParams becomes a query parameter.
 */
package ru.pelrorex.api.material;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.DEFINED;
import ru.pelrorex.api.material.object.MaterialDataList;
import ru.pelrorex.api.material.pararms.MaterialParams;
import ru.pelrorex.common.MyLogger;

public class MaterialApi {

    private static Gson mGson = new Gson();

	public MaterialDataList getList(MaterialParams params) {
		MaterialDataList gdata = new MaterialDataList();
        String url;
        // SPORT reads the iphone export; any other template type reads the iphonetags export.
        if(DEFINED.TEMPLATE_TYPE == DEFINED.TemplateType.SPORT)
        {
            url = "http://sports-data.example/stat/export/iphone/materials.json";
        }
        else
        {
            url = "http://sports-data.example/stat/export/iphonetags/materials.json";
        }
		try {
			RestClient rest = new RestClient(url);
			if (params.getTags() != null) {
				rest.addParam("tags", params.getTags());
			}
			if (params.getCategoryId() != null) {
				rest.addParam("category_id", params.getCategoryId());
			}
			if (params.getFrom() != null) {
				rest.addParam("from", params.getFrom());
			}
			if (params.getCount() != null) {
				rest.addParam("count", params.getCount());
			}

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, MaterialDataList.class);
		} catch (Exception ex) {
		}
		// Exceptions are swallowed without logging, so a failed request, bad JSON or null params
		// returns the empty list made at the start.
		return gdata;
	}

}
