package com.example.framwork.noHttp.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Where requests go and which headers they carry. The server address is the system property
 * "xadrive.server" when set, else the app's string resource "server_url".
 */
public class NetSetting {

    private static NetSetting instance;
    private String serverUrl = "";
    private Map<String, String> headers = new HashMap<>();

    public static synchronized NetSetting getInstance() {
        if (instance == null) {
            instance = new NetSetting();
        }
        return instance;
    }

    public void init(Context context) {
        int id = context.getResources().getIdentifier("server_url", "string", context.getPackageName());
        serverUrl = id == 0 ? "" : context.getString(id);
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = new HashMap<>(headers);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The property is read on every request, so a test may start its server after the app.
     */
    public String getServerUrl() {
        return System.getProperty("xadrive.server", serverUrl);
    }

    /**
     * A relative url (UrlContent) is put after the server address.
     */
    public String getUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = getServerUrl();
        return base.endsWith("/") ? base + url : base + "/" + url;
    }
}
