/*
 * Loads the mixed-content tag feed and a short team match list from the sportfeed export. getFeeds
 * registers FeedDeserializer for FeedData, so each feed item is decoded into the payload class
 * chosen by its doc_type_id. Items the deserializer returns as null are then dropped. Both methods
 * fill a fresh ArrayList and return it empty when the request or parsing throws.
 */
package ru.pelrorex.api.feed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.beshkenadze.android.utils.RestClient;

import ru.noties.debug.Debug;
import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.blog.object.PostData;
import ru.pelrorex.api.feed.object.FeedData;
import ru.pelrorex.api.feed.object.FeedDataList;
import ru.pelrorex.api.feed.object.TeamProfileMatchList;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.photo.object.Photo2;
import ru.pelrorex.api.photo.object.PhotoGallery2;
import ru.pelrorex.api.team.object.TeamProfileMatch;
import ru.pelrorex.api.video.FeedVideo;
import ru.pelrorex.api.video.FeedVideoGallery;
import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.objects.FeedParameters;

public class FeedApi {

	public static List<FeedData> getFeeds(FeedParameters params) {
		RestClient rest = new RestClient(
				"http://sportfeed.example/stat/export/iphone/tag_lenta_with_filters.json" + params.exportString());
		List<FeedData> list = new ArrayList<FeedData>();

		try {

			final GsonBuilder builder = new GsonBuilder();
			builder.registerTypeAdapter(FeedData.class, new FeedDeserializer());
			final Gson gson = builder.create();
			MyLogger.i("rest: " + rest.exportRequestString());
			final FeedDataList array = gson.fromJson(rest.getRequest(), FeedDataList.class);
			// An empty body (Gson returns null), a missing feed array or a zero-length one each
			// give the empty list.
			if (array == null || array.getFeed() == null || array.getFeed().length == 0) {
				return list;
			}
			for (FeedData dataObject : array.getFeed()) {
				if (dataObject != null) {
					list.add(dataObject);
				}
			}

		} catch (Exception e) {
		}

		return list;
	}

	public static List<TeamProfileMatch> getTeamMatches(final BaseParams baseParams) {
		final RestClient rest = new RestClient(
				"http://sportfeed.example/stat/export/iphone/team_calendar.json");

		final List<TeamProfileMatch> list = new ArrayList<TeamProfileMatch>();

		try {
			if (baseParams.getTag() != null)
				rest.addParam("tag", baseParams.getTag());
            // The count is fixed at three matches. A null parse result makes array.getMatches
            // throw, which gives an empty list.
            rest.addParam("count", "3");

			final Gson gson = new Gson();
			TeamProfileMatchList array = gson.fromJson(rest.getRequest(), TeamProfileMatchList.class);

			list.addAll(Arrays.asList(array.getMatches()));

			// This line is logged only after a successful parse, since any exception above skips
			// it.
			MyLogger.i("rest: " + rest.exportRequestString());

		} catch (Exception e) {
		}

		return list;
	}

	/** Picks the payload class of a feed item by its "doc_type_id". */
	private static class FeedDeserializer implements JsonDeserializer<FeedData> {
		/**
		 * A plain Gson without FeedDeserializer decodes each payload class by reflection from the
		 * same JSON object as the whole item.
		 */
		private final static Gson sGson = new Gson();

		@Override
		public FeedData deserialize(final JsonElement je, final java.lang.reflect.Type type,
									final JsonDeserializationContext jdc) throws JsonParseException {
			JsonObject jsonObject = je.getAsJsonObject();
			FeedData data = null;

			// If doc_type_id is missing, get returns null and getAsInt throws. That exception ends
			// the whole fromJson call, so getFeeds returns an empty list for the entire page.
			int docType = jsonObject.get("doc_type_id").getAsInt();
			data = new FeedData();
			Type feedType = Type.valueOf(docType);
			// An id that Type.valueOf does not map gives a bare FeedData with no type and no
			// payload, and getFeeds still keeps it.
			if (feedType != null) {
				data.setType(feedType);
			} else {
				return data;
			}
			switch (feedType) {
				case NEWS:
					data.setNewsData(sGson.fromJson(je, NewsData.class));
					break;

				case PHOTO:
					try {
						data.setPhotoData(sGson.fromJson(je, Photo2.class));
					} catch (Throwable e) {
                        Debug.e(e);
						// Returning null for a photo that fails to decode lets getFeeds skip just
						// this item. The other cases have no such guard, so their decode errors
						// abort the whole feed.
						data = null;
					}
					break;

				case BLOG:
					data.setPostData(sGson.fromJson(je, PostData.class));
					break;

				case ARTICLE:
					// Articles use the same PostData class as blog posts but are stored through a
					// separate setter.
					data.setArticleData(sGson.fromJson(je, PostData.class));
					break;

				case PHOTO_GALLERY:
					data.setPhotoGallery(sGson.fromJson(je, PhotoGallery2.class));
					break;

				case VIDEO:
					data.setVideoData(sGson.fromJson(je, FeedVideo.class));
					break;

				case VIDEO_GALLERY:
					data.setVideoGallery(sGson.fromJson(je, FeedVideoGallery.class));
					break;

				default:
					break;
			}

			return data;
		}

	}

}
