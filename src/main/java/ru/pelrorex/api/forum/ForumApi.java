/*
 * Fetches forum lists and forum post pages and posts replies through the sportfeed API, decoding
 * every response with one shared static Gson. Failures are caught inside each method. After a
 * failure, getForumList returns an empty ForumListData, while getForumPostList and reply return
 * null.
 */
package ru.pelrorex.api.forum;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.comments.params.CommentsParams;
import ru.pelrorex.api.forum.object.ForumCommentsDataList;
import ru.pelrorex.api.forum.object.ForumListData;
import ru.pelrorex.api.forum.object.ForumReplyParams;
import ru.pelrorex.api.forum.object.ForumReplyResponse;
import ru.pelrorex.common.MyLogger;

public class ForumApi {

	private static Gson mGson = new Gson();

	public ForumApi() {
	}

	public ForumListData getForumList(BaseParams baseParams) {
		ForumListData gdata = new ForumListData();

		try {
			RestClient rest = new RestClient(
					"http://sportfeed.example/stat/export/iphone/forums.json");

			if (baseParams.getTag() != null)
				rest.addParam("tag", baseParams.getTag());
			if (baseParams.getTeamId() != null)
				rest.addParam("team_id", baseParams.getTeamId());
			if (baseParams.getCategoryId() != null)
				rest.addParam("category_id", baseParams.getCategoryId());

			if (baseParams.getFrom() != null)
				rest.addParam("from", baseParams.getFrom());
			if (baseParams.getCount() != null)
				rest.addParam("count", baseParams.getCount());

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();

			// If the body is empty, Gson returns null here; the check below turns that into an
			// empty ForumListData, the same result an exception leaves behind.
			gdata = mGson.fromJson(data, ForumListData.class);

		} catch (Exception e) {
            e.printStackTrace();
		}
		if (gdata == null) {
			gdata = new ForumListData();
		}
		return gdata;
	}

	public ForumCommentsDataList getForumPostList(CommentsParams params) {
		// gdata starts as null, so any failure or empty body returns null and callers must check
		// for it.
		ForumCommentsDataList gdata = null;

		try {
			RestClient rest = new RestClient(
					"http://sportfeed.example/stat/export/iphone/forum_posts.json");

			if (params.getForumName() != null)
				rest.addParam("forum_name", params.getForumName());

			if (params.getFrom() != null)
				rest.addParam("from", params.getFrom());
			if (params.getCount() != null)
				rest.addParam("count", params.getCount());

			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();

			gdata = mGson.fromJson(data, ForumCommentsDataList.class);

		} catch (Exception e) {
		}

		return gdata;
	}

	public ForumReplyResponse reply(ForumReplyParams params) {
		ForumReplyResponse response = null;
		try {
			RestClient client = new RestClient("https://sportfeed.example/api/comment/add.json");
			// Unlike CommentsApi.sendComment, a missing sid does not stop the request; the request
			// is simply sent without the rm_sid cookie.
			if (params.getSid() != null) {
				client.addHeader("Cookie", "rm_sid=" + params.getSid());
			}
			// Numeric fields are sent only when positive, so 0 means "not set" for the object id,
			// parent id and source type. For example, a top-level reply with parent id 0 omits
			// parent_comment_id.
			if (params.getObjectId() > 0) {
				client.addParam("object_id", String.valueOf(params.getObjectId()));
			}
			if (params.getObjectClass() != null) {
				client.addParam("object_class", params.getObjectClass());
			}
			if (params.getParentId() > 0) {
				client.addParam("parent_comment_id", String.valueOf(params.getParentId()));
			}
			if (params.getContent() != null) {
				client.addParam("content", params.getContent());
			}
			if (params.getSourceType() > 0) {
				client.addParam("source_type", String.valueOf(params.getSourceType()));
			}
			MyLogger.i("rest: " + client.exportRequestString());
			// The reply is sent through getRequest, like the read calls, and the JSON body is
			// mapped to ForumReplyResponse.
			String data = client.getRequest();
			response = mGson.fromJson(data, ForumReplyResponse.class);
		} catch (Exception e) {
		}
		return response;
	}

}
