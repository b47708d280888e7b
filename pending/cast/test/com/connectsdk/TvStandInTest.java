package com.connectsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.cast.MediaServerListener;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.example.screenmirroring.tvcasting.server.MyServerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TvStandInTest {
    private static void await(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    private static String sha256(byte[] b) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(b)) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    @Test
    public void tvFetchesTheFileFromTheAppServerAndReportsPlayState() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        byte[] bytes = new byte[300_000];
        new Random(7).nextBytes(bytes);
        File file = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(bytes); }
        MyServerClass server = new MyServerClass(0, file, "video/mp4", new MediaServerListener() {});
        String url = "http://127.0.0.1:" + server.getListeningPort() + "/clip.mp4";

        System.setProperty("screenmirroring.tv.devices", "Living Room TV@127.0.0.1:9000/webOS TV, Far TV@192.0.2.1:9000");
        DiscoveryManager.init(ctx);
        List<ConnectableDevice> found = new ArrayList<>();
        DiscoveryManager.getInstance().addListener(new DiscoveryManagerListener() {
            public void onDeviceAdded(DiscoveryManager m, ConnectableDevice d) { found.add(d); }
            public void onDeviceUpdated(DiscoveryManager m, ConnectableDevice d) {}
            public void onDeviceRemoved(DiscoveryManager m, ConnectableDevice d) {}
            public void onDiscoveryFailed(DiscoveryManager m, ServiceCommandError e) {}
        });
        DiscoveryManager.getInstance().start();
        await(() -> !found.isEmpty());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        ConnectableDevice tv = found.get(0);
        assertEquals("Living Room TV", tv.getFriendlyName());
        assertEquals("webOS TV", tv.getConnectedServiceNames());

        boolean[] ready = {false};
        tv.addListener(new ConnectableDeviceListener() {
            public void onDeviceReady(ConnectableDevice d) { ready[0] = true; }
            public void onDeviceDisconnected(ConnectableDevice d) {}
            public void onPairingRequired(ConnectableDevice d, DeviceService s, DeviceService.PairingType p) {}
            public void onCapabilityUpdated(ConnectableDevice d, List<String> a, List<String> r) {}
            public void onConnectionFailed(ConnectableDevice d, ServiceCommandError e) {}
        });
        tv.connect();
        await(() -> ready[0]);

        MediaControl[] control = {null};
        tv.getMediaPlayer().playMedia(new MediaInfo.Builder(url, "video/mp4").setTitle("clip").build(), false,
                new MediaPlayer.LaunchListener() {
                    public void onSuccess(MediaPlayer.MediaLaunchObject o) { control[0] = o.mediaControl; }
                    public void onError(ServiceCommandError e) { throw e; }
                });
        await(() -> control[0] != null);
        DeviceService service = tv.getServices().iterator().next();
        await(() -> service.getLastFetch().complete);
        DeviceService.Fetch fetch = service.getLastFetch();
        assertEquals(206, fetch.status);
        assertEquals("bytes 0-299999/300000", fetch.contentRange);
        assertEquals(bytes.length, fetch.length);
        assertEquals(sha256(bytes), fetch.sha256);

        List<MediaControl.PlayStateStatus> states = new ArrayList<>();
        control[0].subscribePlayState(new MediaControl.PlayStateListener() {
            public void onSuccess(MediaControl.PlayStateStatus s) { states.add(s); }
            public void onError(ServiceCommandError e) {}
        });
        ResponseListener<Object> ignore = null;
        control[0].pause(ignore);
        control[0].seek(5000, ignore);
        long[] pos = {-1};
        control[0].getPosition(new MediaControl.PositionListener() {
            public void onSuccess(Long p) { pos[0] = p; }
            public void onError(ServiceCommandError e) {}
        });
        control[0].play(ignore);
        control[0].stop(ignore);
        await(() -> states.size() >= 4);
        assertEquals(MediaControl.PlayStateStatus.Playing, states.get(0));
        assertEquals(MediaControl.PlayStateStatus.Paused, states.get(1));
        assertEquals(MediaControl.PlayStateStatus.Playing, states.get(2));
        assertEquals(MediaControl.PlayStateStatus.Idle, states.get(3));
        assertEquals(5000, pos[0]);

        // a photo is fetched whole
        boolean[] shown = {false};
        tv.getMediaPlayer().displayImage(new MediaInfo.Builder(url, "image/jpeg").build(), new MediaPlayer.LaunchListener() {
            public void onSuccess(MediaPlayer.MediaLaunchObject o) { shown[0] = true; }
            public void onError(ServiceCommandError e) { throw e; }
        });
        await(() -> shown[0] && service.getLastFetch().complete);
        assertEquals(200, service.getLastFetch().status);
        assertEquals(sha256(bytes), service.getLastFetch().sha256);
        assertNotNull(service.getMedia());
        server.stopServer();
        assertTrue(file.delete());
    }
}
