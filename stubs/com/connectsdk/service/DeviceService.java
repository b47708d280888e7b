// Stand-in for ConnectSDK's com.connectsdk.service.DeviceService (ConnectSDK is not served): the stand-in TV behind a discovered device. Connecting succeeds; a media URL sent to it is fetched the way a TV would (HTTP GET, ranged for audio/video) and its play state is reported to the listeners the app registered.
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.WebAppLauncher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.connectsdk.service.sessions.WebAppSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceService implements MediaPlayer, MediaControl, Launcher, WebAppLauncher, KeyControl, VolumeControl {
    private static final String TAG = "TvStandIn";

    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    /** One HTTP fetch the stand-in TV made. */
    public static final class Fetch {
        public final String url;
        public final String range;
        public volatile int status;
        public volatile String contentType;
        public volatile String contentRange;
        public volatile long length;
        public volatile String sha256;
        public volatile boolean complete;
        public volatile String error;

        Fetch(String url, String range) {
            this.url = url;
            this.range = range;
        }
    }

    private final String serviceName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Fetch> fetches = new CopyOnWriteArrayList<>();
    private final List<PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private volatile boolean muted;
    private volatile PlayStateStatus playState = PlayStateStatus.Idle;
    private volatile MediaInfo media;
    private long basePosition;
    private long playingSince = -1;

    public DeviceService(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() { return serviceName; }
    public boolean isConnected() { return connected; }
    public boolean isMuted() { return muted; }
    public MediaInfo getMedia() { return media; }
    public PlayStateStatus getCurrentPlayState() { return playState; }
    public List<Fetch> getFetches() { return new ArrayList<>(fetches); }
    public Fetch getLastFetch() { return fetches.isEmpty() ? null : fetches.get(fetches.size() - 1); }

    /**
     * Connects at once with no network contact, where a real service first reaches the TV.
     */
    public void connect() { connected = true; }

    public void disconnect() {
        connected = false;
        setPlayState(PlayStateStatus.Idle);
    }

    // --- MediaPlayer ---

    @Override public MediaPlayer getMediaPlayer() { return this; }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        load(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        // shouldLoop is ignored.
        load(mediaInfo, true, listener);
    }

    @Override
    public void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener) {
        closeLaunchSession(launchSession, listener);
    }

    private void load(MediaInfo mediaInfo, boolean ranged, LaunchListener listener) {
        if (!connected) {
            fail(listener, "not connected");
            return;
        }
        media = mediaInfo;
        setPlayState(PlayStateStatus.Buffering);
        LaunchSession session = new LaunchSession("media", this);
        // Playing is reported as soon as the GET answers 2xx, before any of the body is read.
        fetch(mediaInfo.getUrl(), ranged, ok -> {
            if (ok) {
                synchronized (this) {
                    basePosition = 0;
                    playingSince = SystemClock.elapsedRealtime();
                }
                setPlayState(PlayStateStatus.Playing);
                reply(listener, new MediaLaunchObject(session, this));
            } else {
                setPlayState(PlayStateStatus.Idle);
                Fetch f = getLastFetch();
                fail(listener, "could not load " + mediaInfo.getUrl() + (f != null && f.error != null ? ": " + f.error : ""));
            }
        });
    }

    private interface Started { void started(boolean ok); }

    /** GETs the URL on a thread of its own, as the TV would, and reads the whole body. */
    private void fetch(String url, boolean ranged, Started started) {
        Fetch f = new Fetch(url, ranged ? "bytes=0-" : null);
        fetches.add(f);
        Thread t = new Thread(() -> {
            boolean reported = false;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(20000);
                if (f.range != null) c.setRequestProperty("Range", f.range);
                f.status = c.getResponseCode();
                f.contentType = c.getContentType();
                f.contentRange = c.getHeaderField("Content-Range");
                boolean ok = f.status >= 200 && f.status < 300;
                Log.i(TAG, serviceName + " GET " + url + " -> " + f.status);
                if (!ok) {
                    f.error = "HTTP " + f.status;
                    c.disconnect();
                    f.complete = true;
                    reported = true;
                    if (started != null) post(() -> started.started(false));
                    return;
                }
                reported = true;
                if (started != null) post(() -> started.started(true));
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                long n = 0;
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[64 * 1024];
                    int r;
                    while ((r = in.read(buf)) > 0) {
                        digest.update(buf, 0, r);
                        n += r;
                    }
                }
                f.length = n;
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest()) hex.append(String.format("%02x", b));
                f.sha256 = hex.toString();
                Log.i(TAG, serviceName + " read " + n + " bytes of " + url);
            } catch (Exception e) {
                f.error = String.valueOf(e);
                Log.w(TAG, serviceName + " GET " + url + " failed: " + e);
                if (!reported && started != null) post(() -> started.started(false));
            } finally {
                f.complete = true;
            }
        }, "tv-standin-fetch");
        t.setDaemon(true);
        t.start();
    }

    // --- MediaControl ---

    @Override public MediaControl getMediaControl() { return this; }

    @Override
    public void play(ResponseListener<Object> listener) {
        synchronized (this) {
            if (playState != PlayStateStatus.Playing) playingSince = SystemClock.elapsedRealtime();
        }
        setPlayState(PlayStateStatus.Playing);
        reply(listener, null);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        synchronized (this) {
            basePosition = currentPosition();
            playingSince = -1;
        }
        setPlayState(PlayStateStatus.Paused);
        reply(listener, null);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        synchronized (this) {
            basePosition = 0;
            playingSince = -1;
        }
        setPlayState(PlayStateStatus.Idle);
        reply(listener, null);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        synchronized (this) {
            // Any position is taken, with or without media loaded; negative values become 0.
            basePosition = Math.max(0, position);
            if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime();
        }
        reply(listener, null);
    }

    @Override
    public void getPosition(PositionListener listener) {
        reply(listener, currentPosition());
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        reply(listener, playState);
    }

    /**
     * Returns nothing here, where ConnectSDK returns a subscription for unsubscribing, so a
     * listener added here stays for good.
     */
    @Override
    public void subscribePlayState(PlayStateListener listener) {
        playStateListeners.add(listener);
        reply(listener, playState);
    }

    /**
     * Position is clock time since playing began plus the seek point and is not tied to the media,
     * so it runs past the end and Finished is never reported.
     */
    private synchronized long currentPosition() {
        if (playingSince < 0) return basePosition;
        return basePosition + (SystemClock.elapsedRealtime() - playingSince);
    }

    private void setPlayState(PlayStateStatus state) {
        playState = state;
        Log.i(TAG, serviceName + " play state " + state);
        for (PlayStateListener l : playStateListeners) reply(l, state);
    }

    // --- Launcher / WebAppLauncher ---

    @Override public Launcher getLauncher() { return this; }

    @Override
    public void launchBrowser(String url, AppLaunchListener listener) {
        if (!connected) {
            fail(listener, "not connected");
            return;
        }
        LaunchSession session = new LaunchSession("browser", this);
        // The URL is only fetched, not shown; the session comes once the GET answers 2xx.
        fetch(url, false, ok -> {
            if (ok) reply(listener, session);
            else fail(listener, "browser could not open " + url);
        });
    }

    @Override
    public void closeApp(LaunchSession launchSession, ResponseListener<Object> listener) {
        closeLaunchSession(launchSession, listener);
    }

    @Override public WebAppLauncher getWebAppLauncher() { return this; }

    @Override
    public void launchWebApp(String webAppId, WebAppSession.LaunchListener listener) {
        if (!connected) {
            fail(listener, "not connected");
            return;
        }
        // Any web app id succeeds while connected; nothing is fetched or started.
        reply(listener, new WebAppSession(new LaunchSession(webAppId, this), this));
    }

    /** A message that is an http(s) URL makes the web app open it. */
    public void receiveMessage(WebAppSession session, String message, ResponseListener<Object> listener) {
        Log.i(TAG, serviceName + " web app message " + message);
        if (message != null && (message.startsWith("http://") || message.startsWith("https://"))) {
            fetch(message, false, ok -> {
                if (ok) reply(listener, null);
                else fail(listener, "web app could not open " + message);
            });
        } else {
            // Any other message, null included, is accepted and dropped.
            reply(listener, null);
        }
    }

    public void closeLaunchSession(LaunchSession launchSession, ResponseListener<Object> listener) {
        // Any non-null session closes the loaded media; it is not matched against the session a
        // load returned.
        if (launchSession == null) {
            fail(listener, "no session");
            return;
        }
        synchronized (this) {
            basePosition = 0;
            playingSince = -1;
        }
        media = null;
        setPlayState(PlayStateStatus.Idle);
        reply(listener, null);
    }

    // --- KeyControl / VolumeControl ---

    @Override public KeyControl getKeyControl() { return this; }

    @Override
    public void back(ResponseListener<Object> listener) {
        // Keys, here and in home, are only logged.
        Log.i(TAG, serviceName + " key BACK");
        reply(listener, null);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        Log.i(TAG, serviceName + " key HOME");
        reply(listener, null);
    }

    @Override public VolumeControl getVolumeControl() { return this; }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        // Mute is only stored; nothing is sent.
        muted = isMute;
        reply(listener, null);
    }

    // --- delivery on the main thread, as ConnectSDK does ---

    public void post(Runnable r) {
        main.post(r);
    }

    public <T> void reply(ResponseListener<T> listener, T value) {
        if (listener != null) post(() -> listener.onSuccess(value));
    }

    public void fail(com.connectsdk.service.capability.listeners.ErrorListener listener, String message) {
        Log.w(TAG, serviceName + ": " + message);
        // Errors always carry code 0 and no payload.
        if (listener != null) post(() -> listener.onError(new ServiceCommandError(0, message, null)));
    }
}
