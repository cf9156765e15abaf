/* Stand-in for the cleverpumpkin "nice" request parameters, which no registry serves: an ordered query. */
package ru.cleverpumpkin.nice.http.request;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParameters {

    private final Map<String, String> mValues = new LinkedHashMap<String, String>();

    public void put(String name, String value) {
        mValues.put(name, value);
    }

    public void delete(String name) {
        mValues.remove(name);
    }

    /** "?a=1&b=2", encoded, or "" with no parameters. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : mValues.entrySet()) {
            sb.append(sb.length() == 0 ? '?' : '&').append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
        }
        return sb.toString();
    }
}
