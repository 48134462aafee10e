package com.ZenbeRa.GoogleAnalyticsAdapter;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsAdapter {

	// LOG TAG
	private static final String TAG = "Renown GoogleAnalyticsAdpater";

	// Singleton reference
	private static GoogleAnalyticsAdapter _instance;

	// Cannot instantiate directly
	private GoogleAnalyticsAdapter() { }

	// Return singleton
	public static GoogleAnalyticsAdapter getInstance(){
        if (_instance == null) {
            _instance = new GoogleAnalyticsAdapter();
        }

        return _instance;
    }
	
	private Tracker mTracker = null;
    private HitBuilders.EventBuilder eventBuilder;

	public void Setup(Activity unityContext, String id) {
		
	    // Create the tracker only once
	    // Only the first id ever takes effect; later Setup calls keep the existing tracker.
	    if (mTracker == null) {
	    	GoogleAnalytics ga = GoogleAnalytics.getInstance(unityContext);
	    	ga.getLogger().setLogLevel(0);
	        mTracker = ga.newTracker(id);
	        mTracker.enableAdvertisingIdCollection(true);
	    }
        // A fresh builder drops any custom dimensions or metrics set before this call.
        eventBuilder = new HitBuilders.EventBuilder();
	}
	
	// Starts a new analytics session
	public void AnalyticsRestart() {
		// Setup must run first; until then mTracker is null.
		mTracker.send(new HitBuilders.ScreenViewBuilder().setNewSession().build());
	}
	
	// Custom dimension
	public void SetCustomDimension(String index, String value) {
		// The index arrives as text; a non-numeric value throws NumberFormatException.
		eventBuilder.setCustomDimension(Integer.parseInt(index), value);
	}
	
	// Custom metric
	public void SetCustomMetric(String index, String value) {
		eventBuilder.setCustomMetric(Integer.parseInt(index), Long.parseLong(value));
	}
    
	// Tracks a screen name
	public void TrackView(String screenName) {
		// The name stays on the tracker and applies to later hits as well.
		mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	// Tracks an event
	public void TrackEvent(String category, String action, String label, String eventValue) {
        
		// The shared builder keeps earlier custom dimensions and metrics, so they go out with
		// every event until the next Setup. A non-numeric eventValue throws.
		mTracker.send(eventBuilder
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(Long.parseLong(eventValue))
                .build());
	}

	// Tracks a social interaction
	public void TrackSocialInteraction(String network, String action, String target) {
        mTracker.send(new HitBuilders.SocialBuilder()
            .setNetwork(network)
            .setAction(action)
            .setTarget(target)
            .build());
	}
}
