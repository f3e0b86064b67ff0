package org.cocos2dx.cpp;

import java.util.LinkedHashMap;
import java.util.Map;

/** Native code's parameters: comma-separated "key:value" pairs; a piece with no colon is skipped. */
public class ParamCollection {

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    /**
     * Splits at the first colon, so "sig:a:b" gives sig = "a:b". A repeated key keeps its first
     * position but takes the last value.
     */
    public void fromString(String text) {
        for (String pair : text.split(",")) {
            int colon = pair.indexOf(':');
            if (colon >= 0) {
                params.put(pair.substring(0, colon), pair.substring(colon + 1));
            }
        }
    }

    public String value(String key) {
        return params.get(key);
    }

    public Map<String, String> Map() {
        return params;
    }
}
