package ru.pelrorex.tools;

import android.net.Uri;

import ru.cleverpumpkin.nice.http.request.RequestParameters;

/** Splits a link into its address and its query parameters. */
public class RequestParametersParser {

    public static class Holder {
        private final String mUrl;
        private final RequestParameters mParameters;

        Holder(String url, RequestParameters parameters) {
            mUrl = url;
            mParameters = parameters;
        }

        /** The link without its query. */
        public String getUrl() {
            return mUrl;
        }

        /** The query's parameters, decoded; null when the link has none. */
        public RequestParameters getParameters() {
            return mParameters;
        }
    }

    public Holder parse(String link) {
        // A null link gives a Holder with a null url and null parameters.
        int query = link == null ? -1 : link.indexOf('?');
        // A link ending in "?" counts as having no query: "a/b?" gives url "a/b" and null
        // parameters.
        if (query < 0 || query == link.length() - 1) {
            return new Holder(query < 0 ? link : link.substring(0, query), null);
        }
        RequestParameters parameters = new RequestParameters();
        // Pairs are split on every "&". An empty piece, as in "a&&b", becomes a parameter named
        // "".
        for (String pair : link.substring(query + 1).split("&")) {
            // Splits at the first "=" only, so "q=a=b" maps q to "a=b". A pair without "=" maps to
            // "".
            String[] nameValue = pair.split("=", 2);
            parameters.put(Uri.decode(nameValue[0]), nameValue.length > 1 ? Uri.decode(nameValue[1]) : "");
        }
        return new Holder(link.substring(0, query), parameters);
    }
}
