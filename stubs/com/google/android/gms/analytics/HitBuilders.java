// Stand-in for Google Analytics, an analytics service that is not part of this project: the
// builders put Measurement Protocol parameters into the hit's map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders
{
    public static class HitBuilder<T extends HitBuilder<T>>
    {
        private final Map<String, String> map = new HashMap<String, String>();

        @SuppressWarnings("unchecked")
        protected T set(String name, String value)
        {
            // This stub stores a null name in the map as a key, unlike Google Analytics, whose
            // HitBuilder.set skips a null name and only logs a warning.
            map.put(name, value);
            return (T) this;
        }

        public T setNewSession()
        {
            return set("&sc", "start");
        }

        public T setCustomDimension(int index, String dimension)
        {
            return set("&cd" + index, dimension);
        }

        public T setCustomMetric(int index, long metric)
        {
            return set("&cm" + index, Long.toString(metric));
        }

        public Map<String, String> build()
        {
            return new HashMap<String, String>(map);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder>
    {
        public ScreenViewBuilder()
        {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder>
    {
        public EventBuilder()
        {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category)
        {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action)
        {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label)
        {
            return set("&el", label);
        }

        public EventBuilder setValue(long value)
        {
            return set("&ev", Long.toString(value));
        }
    }

    public static class SocialBuilder extends HitBuilder<SocialBuilder>
    {
        public SocialBuilder()
        {
            set("&t", "social");
        }

        public SocialBuilder setNetwork(String network)
        {
            return set("&sn", network);
        }

        public SocialBuilder setAction(String action)
        {
            return set("&sa", action);
        }

        public SocialBuilder setTarget(String target)
        {
            return set("&st", target);
        }
    }
}
