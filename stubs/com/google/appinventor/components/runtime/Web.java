// Stand-in for the blocks builder's Web, written from the Updater screen: a real HTTP GET, made off
// the UI thread, whose answer fires GotText(url, responseCode, responseType, responseContent) on it.
package com.google.appinventor.components.runtime;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Web extends AndroidNonvisibleComponent {
    private String url = "";
    private int timeout;

    public Web(Form container) {
        super(container);
    }

    public String Url() {
        return url;
    }

    public void Url(String url) {
        this.url = url;
    }

    /** Milliseconds to wait for the server to connect and to answer; 0 waits as long as it takes. */
    public void Timeout(int timeout) {
        this.timeout = timeout;
    }

    public void Get() {
        String requested = url;
        form.runInBackground(this, "GotText", () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(requested).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            try {
                int code = connection.getResponseCode();
                InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String content = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
                String type = connection.getContentType();
                return new Object[] {requested, code, type == null ? "" : type, content};
            } finally {
                connection.disconnect();
            }
        });
    }
}
