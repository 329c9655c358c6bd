// Stand-in for Google Analytics (plain service stand-in, nothing is sent anywhere): hands out Trackers.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context);
        return instance;
    }

    /** Reads the tracking id (string "ga_trackingId") from the tracker's xml configuration. */
    public Tracker newTracker(int configResId) {
        String id = "";
        try (XmlResourceParser p = context.getResources().getXml(configResId)) {
            for (int t = p.next(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t == XmlPullParser.START_TAG && "ga_trackingId".equals(p.getAttributeValue(null, "name"))) {
                    id = p.nextText().trim();
                }
            }
        } catch (Exception e) {
            // no configuration: the tracker logs hits without an id
        }
        return new Tracker(id);
    }
}
