/*
 * Posts a rating for a record to a rate endpoint whose path ends with the rate type, and parses
 * the JSON reply into RateData. Without a session id, or on any exception, the empty RateData is
 * returned.
 */
package ru.pelrorex.api.rate;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.rate.params.RateParams;

public class RateApi {

	private static Gson mGson = new Gson();

	public RateData rateRecord(RateParams params) {
		RateData gdata = new RateData();
		try {
			String url = "https://sports-data.example/rate/" + params.getRateType();

			RestClient rest = new RestClient(url);
			if (params.getSid() == null) {
				return gdata;
			}
			// The session id travels as the rm_sid cookie rather than as a request parameter.
			rest.addHeader("Cookie", "rm_sid=" + params.getSid());
			if (params.getFormat() != null) {
				rest.addParam("format", params.getFormat().toString());
			}
			if (params.getId() != null) {
				rest.addParam("id", params.getId());
			}
			if (params.getType() != null) {
				rest.addParam("type", params.getType().toString());
			}

			String data = rest.postRequest(null);
			gdata = mGson.fromJson(data, RateData.class);
		} catch (Exception ex) {
		}

		return gdata;
	}
}
