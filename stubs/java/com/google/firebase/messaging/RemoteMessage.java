// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a data message.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    private RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() { return from; }

    public Map<String, String> getData() { return data; }

    public static class Builder {
        private final String to;
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) { this.to = to; }

        public Builder addData(String key, String value) { data.put(key, value); return this; }

        public Builder setData(Map<String, String> all) { data.clear(); data.putAll(all); return this; }

        /**
         * The builder's destination becomes getFrom here; Firebase keeps it as the to address
         * instead.
         */
        public RemoteMessage build() { return new RemoteMessage(to, data); }
    }
}
