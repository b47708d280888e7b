/*
 * Runs one of three jobs chosen by mode, using three untyped slots, a timestamp and an owner. Mode
 * 0 updates the service's current screen name and record on the executor thread, mode 1 sets a
 * user property, and any other mode strips screen fields from a bundle and logs a screen_view
 * through the owner.
 */
package app.measurement.service;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;
    public final Object owner;

    public ScreenViewTask(Object owner, Object first, Object second, Object third, long timestamp, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ScreenRecord screenRecord = null;
        switch (this.mode) {
            case 0:
                String recordName = (String) this.first;
                String screenName;
                MeasurementService service;
                // With no record name, the screen changes only when no current name is set or it
                // equals the new one: current "Home" with new "Home" clears currentScreen to null,
                // while new "Cart" returns with nothing changed.
                if (recordName == null) {
                    service = ((ServiceHost)this.owner).service;
                    screenName = (String)this.second;
                    service.getExecutor().checkOnThread();
                    String currentScreenName = service.currentScreenName;
                    if (currentScreenName != null) {
                        boolean screensAreEqual = currentScreenName.equals(screenName);
                        if (!screensAreEqual) {
                            return;
                        }
                    }

                } else {
                    // With a record name, a new ScreenRecord built from the third slot, the
                    // timestamp and that name replaces the current screen whatever name was set
                    // before.
                    screenRecord = new ScreenRecord((String)this.third, this.timestamp, recordName);
                    service = ((ServiceHost)this.owner).service;
                    screenName = (String)this.second;
                    service.getExecutor().checkOnThread();
                    String currentScreenName = service.currentScreenName;
                    if (currentScreenName != null) {
                        currentScreenName.equals(screenName);
                    }
                }

                service.currentScreenName = screenName;
                service.currentScreen = screenRecord;
                return;
            case 1:
                UserPropertyStore manager = (UserPropertyStore)this.owner;
                manager.setProperty((String)this.first, (String)this.second, this.third, this.timestamp);
                return;
            default:
                ScreenViewHost dispatcher = (ScreenViewHost)this.owner;
                // bundle param
                Bundle bundle = (Bundle)this.first;
                ScreenRecord previousRecord = (ScreenRecord)this.second;
                ScreenRecord currentRecord = (ScreenRecord)this.third;
                long eventTime = this.timestamp;
                if (bundle != null) {
                    // Removes these keys from the caller's bundle itself, before building the
                    // screen_view parameters.
                    bundle.remove("screen_name");
                    bundle.remove("screen_class");
                }

                Bundle screenViewParams = dispatcher.getUtils().buildParams("screen_view", bundle, null, false);
                dispatcher.logScreenView(previousRecord, currentRecord, eventTime, true, screenViewParams);
        }
    }
}
