/*
 * Loads photo galleries from JSON export endpoints: getPhotoGalleries returns a filtered list of
 * galleries and getPhotoGallery returns the contents of one gallery by id. Each call builds a
 * RestClient, adds parameters, logs the request, performs a GET and parses the body with this
 * instance's Gson. Failures are swallowed silently, and the caller receives the empty object
 * created at the start of the method.
 */
package ru.pelrorex.api.photo;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.DEFINED;
import ru.pelrorex.api.photo.object.PhotoGalleriesData;
import ru.pelrorex.api.photo.object.PhotoGalleryData;
import ru.pelrorex.api.photo.params.PhotoGalleriesParams;
import ru.pelrorex.api.photo.params.PhotoGalleryParams;
import ru.pelrorex.common.MyLogger;

public class GalleryApi {

	private Gson mGson = new Gson();

	public PhotoGalleriesData getPhotoGalleries(PhotoGalleriesParams params) {
		PhotoGalleriesData photoGalleriesData = new PhotoGalleriesData();
        String url;
        // Only the SPORT template reads the iphone export; other template types read iphonetags.
        if(DEFINED.TEMPLATE_TYPE == DEFINED.TemplateType.SPORT)
        {
            url = "http://sports-data.example/stat/export/iphone/photogalleries.json";
        }
        else
        {
            url = "http://sports-data.example/stat/export/iphonetags/photogalleries.json";
        }
		try {
			RestClient rest = new RestClient(url);
			if (params.getCategoryId() != null) {
				rest.addParam("category_id", params.getCategoryId());
			}
			if (params.getTags() != null) {
				rest.addParam("tags", params.getTags());
			}
			// Adding additional parameters (not required)
			if (params.getFrom() != null) {
				rest.addParam("from", params.getFrom());
			}
			if (params.getCount() != null) {
				rest.addParam("count", params.getCount());
			}

			MyLogger.i(rest.exportRequestString());
			String sp = rest.getRequest();
			// If Gson yields null, the method returns null, because nothing restores the empty
			// default afterwards.
			photoGalleriesData = mGson.fromJson(sp, PhotoGalleriesData.class);
		} catch (Exception ex) {
		}
		return photoGalleriesData;
	}

	public PhotoGalleryData getPhotoGallery(PhotoGalleryParams params) {
		PhotoGalleryData photoGalleryData = new PhotoGalleryData();
		try {
			RestClient rest = new RestClient("http://sports-data.example/stat/export/iphone/photogallery.json");

			// The IllegalArgumentException is caught by the empty catch below, so a missing id
			// skips the request and returns the empty PhotoGalleryData.
			if (params.getId() == null) {
				throw new IllegalArgumentException("id is required");
			}
			rest.addParam("id", params.getId());
			if (params.getFrom() != null) {
				rest.addParam("from", params.getFrom());
			}
			if (params.getCount() != null) {
				rest.addParam("count", params.getCount());
			}
			MyLogger.i(rest.exportRequestString());
			String sp = rest.getRequest();
			photoGalleryData = mGson.fromJson(sp, PhotoGalleryData.class);
		} catch (Exception ex) {
		}
		return photoGalleryData;
	}
}
