/*
 * Carries an app's measurement identity and settings (ids, timestamps, flags, versions, extra
 * params) as an immutable Parcelable value. One constructor checks and normalises its input. The
 * other assigns every field verbatim, including sessionStartTimestamp and secondaryId, which the
 * first fixes to 0 and null. writeToParcel writes each field under a numeric id inside an object
 * header, so a reader must use the same id-to-field mapping. ActionTask hands instances to the
 * service, and its modes 3 to 5 check appId.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creator.ParcelCreator;
import parcel.BaseParcelable;
import util.Preconditions;
import writer.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends BaseParcelable {
    /**
     * Creator required by the Parcelable contract for rebuilding instances from a parcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new ParcelCreator(14);
    /**
     * Never empty when built through the validating constructor; the verbatim constructor accepts
     * any value.
     */
    public final String appId;
    /**
     * Null rather than empty when built through the validating constructor.
     */
    public final String appInstanceId;
    public final String gmpAppId;
    public final long creationTimestamp;
    public final String channel;
    public final long firstOpenTimestamp;
    public final long lastOpenTimestamp;
    public final String appVersionName;
    public final boolean measurementEnabled;
    public final boolean adsEnabled;
    public final String installerName;
    public final long sessionStartTimestamp;
    public final long sessionDurationMillis;
    public final int totalEventCount;
    public final boolean attributionEnabled;
    public final boolean isChildDirected;
    public final String adMobInstanceId;
    /**
     * Nullable, unlike the primitive flags, so it is written with writeBooleanObject rather than
     * as a 1/0 int.
     */
    public final Boolean areAdPersonalizationSignalsEnabled;
    public final long minimumSdkVersion;
    public final List extraParams;
    public final String secondaryId;
    public final String fingerprintSubjectId;
    public final String versionName;
    public final String locale;
    public final boolean featureEnabled;
    public final long secondaryTimestamp;
    public final int stateCode;
    public final String settings;
    public final int typeCode;
    public final long updateTimestamp;
    public final String sourceName;
    public final String originName;

    /**
     * Parameter order differs from the other constructor: creationTimestamp is fourth here but
     * tenth there, and this one takes no sessionStartTimestamp or secondaryId, so moving a call
     * between them needs care with the many same-typed long arguments.
     */
    public AppMetadata(String appId, String appInstanceId, String gmpAppId, long creationTimestamp, String channel, long firstOpenTimestamp, long lastOpenTimestamp, String appVersionName, boolean measurementEnabled, boolean adsEnabled, String installerName, long sessionDurationMillis, int totalEventCount, boolean attributionEnabled, boolean isChildDirected, String adMobInstanceId, Boolean areAdPersonalizationSignalsEnabled, long minimumSdkVersion, List extraParams, String fingerprintSubjectId, String versionName, String locale, boolean featureEnabled, long secondaryTimestamp, int stateCode, String settings, int typeCode, long updateTimestamp, String sourceName, String originName) {
        super(0);
        // Checks appId with checkNotEmpty before any field is assigned.
        Preconditions.checkNotEmpty(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and "", so "" is stored as null while "abc" is
        // kept.
        this.appInstanceId = TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.gmpAppId = gmpAppId;
        this.creationTimestamp = creationTimestamp;
        this.channel = channel;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.appVersionName = appVersionName;
        this.measurementEnabled = measurementEnabled;
        this.adsEnabled = adsEnabled;
        this.installerName = installerName;
        // Fixed to 0 here, as secondaryId is fixed to null; only the other constructor can set
        // them.
        this.sessionStartTimestamp = 0L;
        this.sessionDurationMillis = sessionDurationMillis;
        this.totalEventCount = totalEventCount;
        this.attributionEnabled = attributionEnabled;
        this.isChildDirected = isChildDirected;
        this.adMobInstanceId = adMobInstanceId;
        this.areAdPersonalizationSignalsEnabled = areAdPersonalizationSignalsEnabled;
        this.minimumSdkVersion = minimumSdkVersion;
        this.extraParams = extraParams;
        this.secondaryId = null;
        this.fingerprintSubjectId = fingerprintSubjectId;
        this.versionName = versionName;
        this.locale = locale;
        this.featureEnabled = featureEnabled;
        this.secondaryTimestamp = secondaryTimestamp;
        this.stateCode = stateCode;
        this.settings = settings;
        this.typeCode = typeCode;
        this.updateTimestamp = updateTimestamp;
        this.sourceName = sourceName;
        this.originName = originName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader at the end; every field is
        // written between the two calls.
        int pos = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids, not declaration order, define the layout: creationTimestamp goes under 11
        // although it is the fourth field, and ids 1, 17, 20 and 33 are never written.
        ParcelWriter.writeString(parcel, 2, this.appId);
        ParcelWriter.writeString(parcel, 3, this.appInstanceId);
        ParcelWriter.writeString(parcel, 4, this.gmpAppId);
        ParcelWriter.writeString(parcel, 5, this.channel);
        // Fixed-size fields get a header carrying their byte size, 8 for a long and 4 for an int,
        // followed by the raw value.
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.firstOpenTimestamp);
        ParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.lastOpenTimestamp);
        ParcelWriter.writeString(parcel, 8, this.appVersionName);
        ParcelWriter.writeHeader(parcel, 9, 4);
        // Booleans are written as 4-byte ints, 1 for true and 0 for false.
        parcel.writeInt(this.measurementEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.creationTimestamp);
        ParcelWriter.writeString(parcel, 12, this.installerName);
        ParcelWriter.writeHeader(parcel, 13, 8);
        parcel.writeLong(this.sessionStartTimestamp);
        ParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.sessionDurationMillis);
        ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.totalEventCount);
        ParcelWriter.writeHeader(parcel, 16, 4);
        final boolean attributionEnabled = this.attributionEnabled;
        parcel.writeInt(attributionEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.isChildDirected ? 1 : 0);
        ParcelWriter.writeString(parcel, 19, this.adMobInstanceId);
        ParcelWriter.writeBooleanObject(parcel, 21, this.areAdPersonalizationSignalsEnabled);
        ParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.minimumSdkVersion);
        ParcelWriter.writeList(parcel, 23, this.extraParams);
        ParcelWriter.writeString(parcel, 24, this.secondaryId);
        ParcelWriter.writeString(parcel, 25, this.fingerprintSubjectId);
        ParcelWriter.writeString(parcel, 26, this.versionName);
        ParcelWriter.writeString(parcel, 27, this.locale);
        ParcelWriter.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.featureEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.secondaryTimestamp);
        ParcelWriter.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.stateCode);
        ParcelWriter.writeString(parcel, 31, this.settings);
        ParcelWriter.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.typeCode);
        ParcelWriter.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.updateTimestamp);
        ParcelWriter.writeString(parcel, 35, this.sourceName);
        ParcelWriter.writeString(parcel, 36, this.originName);
        // Closes the header opened at the start using its saved position; anything written after
        // this falls outside the object.
        ParcelWriter.finishObjectHeader(parcel, pos);
    }

    /**
     * Assigns every argument as given with no checks, so an empty appId or appInstanceId is kept
     * as is; this is the only way to set sessionStartTimestamp and secondaryId.
     */
    public AppMetadata(String appId, String appInstanceId, String gmpAppId, String channel, long firstOpenTimestamp, long lastOpenTimestamp, String appVersionName, boolean measurementEnabled, boolean adsEnabled, long creationTimestamp, String installerName, long sessionStartTimestamp, long sessionDurationMillis, int totalEventCount, boolean attributionEnabled, boolean isChildDirected, String adMobInstanceId, Boolean areAdPersonalizationSignalsEnabled, long minimumSdkVersion, ArrayList extraParams, String secondaryId, String fingerprintSubjectId, String versionName, String locale, boolean featureEnabled, long secondaryTimestamp, int stateCode, String settings, int typeCode, long updateTimestamp, String sourceName, String originName) {
        super(0);
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.creationTimestamp = creationTimestamp;
        this.channel = channel;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.appVersionName = appVersionName;
        this.measurementEnabled = measurementEnabled;
        this.adsEnabled = adsEnabled;
        this.installerName = installerName;
        this.sessionStartTimestamp = sessionStartTimestamp;
        this.sessionDurationMillis = sessionDurationMillis;
        this.totalEventCount = totalEventCount;
        this.attributionEnabled = attributionEnabled;
        this.isChildDirected = isChildDirected;
        this.adMobInstanceId = adMobInstanceId;
        this.areAdPersonalizationSignalsEnabled = areAdPersonalizationSignalsEnabled;
        this.minimumSdkVersion = minimumSdkVersion;
        this.extraParams = extraParams;
        this.secondaryId = secondaryId;
        this.fingerprintSubjectId = fingerprintSubjectId;
        this.versionName = versionName;
        this.locale = locale;
        this.featureEnabled = featureEnabled;
        this.secondaryTimestamp = secondaryTimestamp;
        this.stateCode = stateCode;
        this.settings = settings;
        this.typeCode = typeCode;
        this.updateTimestamp = updateTimestamp;
        this.sourceName = sourceName;
        this.originName = originName;
    }
}
