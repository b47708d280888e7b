// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: no backend; values are the app's own defaults
// (its xml/remote_config_defaults, or setDefaultsAsync) unless a fetched set was activated; fetches complete
// without network.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.config.ConfigCache;
import app.config.ConfigContainer;
import app.config.FetchMetadata;
import app.config.RemoteConfig;
import base.FetchSettings;
import configfetch.FetchHandler;
import fetchsteps.FetchRequest;
import fetchsteps.ResultMapper;
import app.config.ConfigContinuation;
import executors.ImmediateExecutor;

import com.google.firebase.FirebaseApp;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.Task;
import tasks.TaskHandle;

public final class FirebaseRemoteConfig {
    private static volatile FirebaseRemoteConfig instance;

    public final Executor executor;
    public final FetchHandler fetchHandler;
    public final RemoteConfig parameters;
    private final ConfigCache defaults;
    private final ConfigCache active;
    private final ConfigCache fetched;

    FirebaseRemoteConfig(Context context) {
        ExecutorService background = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "firebase-remote-config");
            t.setDaemon(true);
            return t;
        });
        this.executor = background;
        this.defaults = new ConfigCache(background);
        this.active = new ConfigCache(background);
        this.fetched = new ConfigCache(background);
        FetchMetadata metadata = new FetchMetadata(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new FetchHandler(background, metadata, fetched);
        this.parameters = new RemoteConfig(active, defaults);
        // Firebase loads no defaults by itself, since apps pass the xml id to setDefaultsAsync;
        // this stub reads xml/remote_config_defaults while it is being built.
        defaults.set(ConfigContainer.of(appDefaults(context), new Date(0L)));
    }

    /** The app's defaults file, res/xml/remote_config_defaults (Firebase's defaultsMap of key/value entries). */
    private static Map<String, Object> appDefaults(Context context) {
        Map<String, Object> values = new HashMap<>();
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) {
            return values;
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText().trim());
                }
            }
        } catch (XmlPullParserException | java.io.IOException e) {
            // Firebase's parser logs an unreadable file and keeps the entries it has read so far;
            // this stub throws.
            throw new IllegalStateException("Unreadable remote_config_defaults", e);
        }
        return values;
    }

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            synchronized (FirebaseRemoteConfig.class) {
                if (instance == null) {
                    instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Stores the fetch settings in the metadata preferences. */
    public void setConfigSettings(FetchSettings settings) {
        fetchHandler.metadata.preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeout)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .apply();
    }

    public Task setDefaultsAsync(Map<String, Object> values) {
        defaults.set(ConfigContainer.of(values, new Date(0L)));
        TaskHandle task = new TaskHandle();
        task.setResult(null);
        return task;
    }

    /** Fetches (no backend: an empty set), then activates it. */
    public Task fetchAndActivate() {
        long minimumInterval = fetchHandler.metadata.preferences.getLong(
                "minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
        return fetchHandler.configCache.load()
                .continueWith(fetchHandler.executor, new FetchRequest(fetchHandler, minimumInterval, new HashMap<>(fetchHandler.customHeaders)))
                .continueOnSuccess(ImmediateExecutor.INSTANCE, new ResultMapper(22))
                .continueOnSuccess(executor, new ConfigContinuation(this));
    }

    /** Makes the fetched values the active ones; the task gives whether anything changed. */
    public Task activate() {
        ConfigContainer next = fetched.source();
        ConfigContainer current = active.source();
        boolean changed = next != null && (current == null || !next.fetchTime.before(current.fetchTime));
        if (changed) {
            active.set(next);
            fetched.set(null);
        }
        TaskHandle task = new TaskHandle();
        task.setResult(changed);
        return task;
    }

    public String getString(String key) {
        String value = parameters.value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = parameters.value(key);
        if (value == null) {
            return false;
        }
        String v = value.trim().toLowerCase();
        if (v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on")) {
            return true;
        }
        if (v.equals("0") || v.equals("false") || v.equals("f") || v.equals("no") || v.equals("n") || v.equals("off") || v.isEmpty()) {
            return false;
        }
        // An unrecognised value throws here, while Firebase's getBoolean falls back to the default
        // value and then to false.
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    public double getDouble(String key) {
        String value = parameters.value(key);
        if (value == null) {
            return 0.0;
        }
        // A value that is not a number throws NumberFormatException here; Firebase falls back to
        // the default, then to 0.
        return Double.parseDouble(value.trim());
    }

    public long getLong(String key) {
        String value = parameters.value(key);
        if (value == null) {
            return 0L;
        }
        // The same holds for longs: Firebase returns the default or 0 where this parse throws.
        return Long.parseLong(value.trim());
    }
}
