/*
 * Reads comment lists and posts new comments against the sportfeed backend through RestClient,
 * with one static Gson shared for decoding. Both methods swallow request and parse failures and
 * return a fallback object rather than throwing.
 */
package ru.pelrorex.api.comments;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.comments.object.CommentData;
import ru.pelrorex.api.comments.object.CommentsDataList;
import ru.pelrorex.api.comments.object.SendCommentData;
import ru.pelrorex.api.comments.params.CommentsParams;
import ru.pelrorex.api.comments.params.SendCommentParams;
import ru.pelrorex.common.MyLogger;

public class CommentsApi {

	private static Gson mGson = new Gson();

	public CommentsApi() {
	}
	
	public CommentsDataList getComments(String url, CommentsParams commentsParams) {
		CommentsDataList gdata = new CommentsDataList();
		
		try {
			RestClient rest = new RestClient(url);
			
			if (commentsParams.getId() != null)
				rest.addParam("id", commentsParams.getId());
			
			if (commentsParams.getFrom() != null)
				rest.addParam("from", commentsParams.getFrom());
			if (commentsParams.getCount() != null)
				rest.addParam("count", commentsParams.getCount());
			if (commentsParams.getOrder() != null)
				rest.addParam("order", commentsParams.getOrder());
			
			MyLogger.e("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			
			gdata = mGson.fromJson(data, CommentsDataList.class);
			
			// The requested order is copied onto the result after parsing. If the body was empty,
			// Gson returns null and this call throws NullPointerException, so the null check below
			// replaces gdata with an empty list.
			gdata.setOrder(commentsParams.getOrder());
			
		} catch (Exception e) {
		}
        // An exception earlier in the try leaves gdata as the pre-built default object, not null,
        // so only a null parse result reaches this branch; it guarantees a non-null, zero-length
        // news array.
        if (gdata == null) {
            gdata = new CommentsDataList();
            CommentData[] commentDataArray = new CommentData[0];
            gdata.setNews(commentDataArray);
        }

		return gdata;
	}

	public SendCommentData sendComment(SendCommentParams sendCommentParams) {

		SendCommentData gdata = new SendCommentData();
		
		try {
			RestClient rest = new RestClient("https://sportfeed.example/import/add_comment.html");
			
			// The session id travels as the rm_sid cookie. Without it no request is made and null
			// is returned, which differs from the failure path, where the default or parsed
			// SendCommentData is returned.
			if (sendCommentParams.getSidParam() != null) {
				rest.addHeader("Cookie", "rm_sid=" + sendCommentParams.getSidParam());
			} else {
                return null;
            }
			
			
			if (sendCommentParams.getDocId() != null)
				rest.addParam("doc_id", sendCommentParams.getDocId().toString());
			if (sendCommentParams.getDocClassId() != null)
				rest.addParam("doc_class_id", sendCommentParams.getDocClassId().toString());
			if (sendCommentParams.getParentCommentId() != null)
				rest.addParam("p_comment_id", sendCommentParams.getParentCommentId().toString());
			if (sendCommentParams.getTitle() != null)
				rest.addParam("title", sendCommentParams.getTitle());
			if (sendCommentParams.getMessage() != null)
				rest.addParam("message", sendCommentParams.getMessage());
			
			// Unlike the other fields, source_type is added whether or not it is set.
			rest.addParam("source_type", sendCommentParams.getSourceType());
			
			String data = rest.postRequest(null);
			
			gdata = mGson.fromJson(data, SendCommentData.class);
			
			

		} catch (Exception e) {
            e.printStackTrace();
		}
		
		return gdata;
	}
	
}
