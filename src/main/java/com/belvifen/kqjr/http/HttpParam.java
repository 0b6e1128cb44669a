/*
 * Gathers request parameters in a LinkedHashMap, so they come out in the order in which they were
 * first added.
 */
package com.belvifen.kqjr.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in insertion order. Values may be null.
 */
public class HttpParam {

    private final Map<String, String> http_param = new LinkedHashMap<>();

    public HttpParam put(String key, String value) {
        // Putting a key again replaces its value but keeps its first place: a, then b, then a
        // again gives the order a, b.
        http_param.put(key, value);
        return this;
    }

    public String get(String key) {
        return http_param.get(key);
    }

    public void putAll(HttpParam other) {
        http_param.putAll(other.http_param);
    }

    public Map<String, String> getHttp_param() {
        return http_param;
    }
}
