/*
 * Performs a single HTTPS GET: buildUrl appends the params map to the base URL as a query string,
 * and execute sends that URL with the headers map and returns the status code and UTF-8 body
 * wrapped in an nh1. Headers start empty and must be filled before execute is called, while url
 * and params are fixed at construction.
 */
package app.network2;


import android.util.Log;


import com.google.android.gms.internal.ads.nh1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
    public final String url;
    public final Map<String, String> params;
    public final HashMap headers;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        headers = new HashMap();
    }

    /**
     * Keys and values are appended as given, so they must already be URL-encoded. They follow the
     * map's iteration order, and a null value becomes an empty one: url /p with a=1 and b=null
     * gives /p?a=1&b=.
     */
    public static String buildUrl(String url, Map params) {
        StringBuilder query = new StringBuilder();

        Iterator iterator = params.entrySet().iterator();
        // An empty map leaves the query empty and the URL unchanged.
        if (iterator.hasNext()) {
            Map.Entry first = (Map.Entry) iterator.next();
            query.append((String) first.getKey()).append("=").append(first.getValue() != null ? (String) first.getValue() : "");
        }

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            query.append("&").append((String) entry.getKey()).append("=").append(entry.getValue() != null ? (String) entry.getValue() : "");
        }

        String queryString = query.toString();
        if (queryString.isEmpty()) {
            return url;
        }

        // A URL that already has a query gets an & separator unless it ends with one: /p?x=2
        // becomes /p?x=2&a=1, while /p?x=2& becomes /p?x=2&a=1.
        return url.contains("?") ? "" + url + (!url.endsWith("&") ? "&" + queryString : queryString) : url + "?" + queryString;
    }

    public final nh1 execute() throws IOException {
        String urlString = buildUrl(url, params);
        // Only runs when verbose logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", "GET Request URL: " + urlString);
        }

        HttpsURLConnection connection = null;
        BufferedReader reader = null;
        InputStream inputStream = null;

        try {
            // Because of this cast, a URL whose connection is not HTTPS fails with
            // ClassCastException.
            connection = (HttpsURLConnection) new URL(urlString).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>) headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            int responseCode = connection.getResponseCode();
            String responseBody = null;
            // For an error status (400 or above) HttpURLConnection throws IOException here, so
            // only successful responses reach the nh1.
            inputStream = connection.getInputStream();

            if (inputStream != null) {
                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder responseBuilder = new StringBuilder();
                int charsRead;
                while ((charsRead = reader.read(buffer)) != -1) {
                    responseBuilder.append(buffer, 0, charsRead);
                }
                responseBody = responseBuilder.toString();
            }

            return new nh1(responseCode, responseBody);

        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
