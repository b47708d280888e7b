/*
 * Holds one Object in the final value field next to an int type tag, and adapts that object to
 * many callback, loader, reader and RPC interfaces. Each constructor picks both the tag and the
 * object's class. Each method then casts value to the class it needs, or branches on type, so a
 * method called on a holder built for another type fails with a ClassCastException. Some methods
 * work with each other through this holder: createFactory passes the holder into the loaders it
 * builds, and getMetadata, putBitmap and putString share the same Bundle.
 */
package android.support.v4.media;

import mediacommon.Id3Metadata;
import mediacommon.SelviRelDetailEntryPoint;
import mediacommon.ImageInfo;

import mediautil.PreferencesException;

import auth.AuthToken;

import player.ExoPlayerImpl;

import debug.DebugLog;

import loader.AssetLoader;
import loader.ResourceSource;
import loader.DataSourceFactory;
import loader.StreamFactory;
import loader.DataFetcher;
import loader.FactoryProvider;
import loader.ResourceFetcher;
import loader.LanguageEntryPoint;
import loader.RequestListener;

import reader.Reader;

import fragments.Recyclable;

import registry.ActivityResultRegistry;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.U_2;
import androidx.fragment.app.Y_2;
import androidx.media.AudioAttributesCompat;

import mainhandler.MainHandlerProvider;

import extractor.HomeEntryPoint;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.Dz;
import com.google.android.gms.internal.play_billing.p_2;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.Queue;

import listeners.ClickListener;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import activityresult.ActivityResult;
import activityresult.ResultCallback;

import renderer.RendererSupport;
import mediautil.ByteScratch;
import metadata.Id3Parser;
import fragments.FragmentRef;

import clock.ClockHolder;
import clock.Listener;
import inject.Provider;
import response.ResponseHandler;
import rpc.MessageHandler;
import rpc.ErrorPayload;
import rpc.ProtocolException;
import protocol.RequestValidator;
import protocol.InvalidRequestException;
import stream.MessageStream;
import sink.ResponseSink;
import pool.PoolItem;
import cache.CacheRequest;
import objectpool.ObjectPool;
import compat.HandlerApi;
import androidx.collection.ArrayMap;
import boundary.RepeatModeParser;
import inputcontent.InputContentInfo;
import service.ResponseWriter;
import service.RefreshParser;
import service.FilterAddParser;
import service.FilterRemoveParser;
import service.ServiceFields;
import engine.ServiceEngine;
import filter.FilterWrapper;
import wrapper.Wrapper;
import holder.Holder;
import attrs.Pool;
import legacyattrs.Factory;
import bounds.Bound;
import auth.Tokens;
import auth.Options;
import reader.ReadException;

public final class TypedHolder
        implements ClickListener, ResultCallback, Listener, Provider,
        MessageHandler, ResponseHandler,
        RequestListener, DataSourceFactory, Reader, Recyclable, FactoryProvider {
    /**
     * Set by every constructor. It selects the branch taken in createFactory, onResult and
     * toString, and tells which class value holds.
     */
    public int type;

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(final AssetManager assetManager, final String assetPath) {
        return new com.bumptech.glide.load.data.k_2(assetManager, assetPath, 0);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createContentFetcher(final Uri uri) {
        // Valid only for a holder built with a ContentResolver through TypedHolder(int, Object);
        // otherwise the cast throws.
        return new com.bumptech.glide.load.data.o_2(
                (ContentResolver) value,
                uri, 1);
    }

    /**
     * Returns capability flags made by RendererSupport.create with first argument 0 when the mime
     * type is null or not an image, 4 when the format is decodable here, and 1 for an image that
     * is not. For example, "image/avif" on SDK 33 gets format 0, fails the 34 check and falls
     * through to 1, while "image/heic" on SDK 26 returns 4.
     */
    public final int getImageType(ImageInfo imageInfo) {
        String mimeType = imageInfo.mimeType;
        if (mimeType != null && SelviRelDetailEntryPoint.isImage(mimeType)) {
            int sdkInt = PreferencesException.SDK_INT;
            String imageMimeType = imageInfo.mimeType;
            imageMimeType.getClass();
            // Stays -1 for image types not listed, such as "image/gif", which the second switch
            // sends to the default and so to flag 1.
            int format = -1;
            switch (imageMimeType) {
                case "image/avif":
                    format = 0;
                    break;
                case "image/heic":
                    format = 1;
                    break;
                case "image/heif":
                    format = 2;
                    break;
                case "image/jpeg":
                    format = 3;
                    break;
                case "image/webp":
                    format = 4;
                    break;
                case "image/bmp":
                    format = 5;
                    break;
                case "image/png":
                    format = 6;
                    break;
                default:
                    break;
            }
            // AVIF and HEIC/HEIF decoding depend on the platform version
            int sdkVersion = PreferencesException.SDK_INT;
            switch (format) {
                case 0:
                    if (sdkVersion >= 34) {
                        return RendererSupport.create(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (sdkVersion >= 26) {
                        return RendererSupport.create(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return RendererSupport.create(4, 0, 0, 0);
                default:
                    break;
            }
            return RendererSupport.create(1, 0, 0, 0);
        }
        return RendererSupport.create(0, 0, 0, 0);
    }

    /**
     * Type 21 and the default both hand this holder to the loader, so the loader can call back
     * into createAssetFetcher or createContentFetcher. Type 23 takes its resources directly from
     * value.
     */
    @Override
    public final DataFetcher createFactory(LanguageEntryPoint languageEntryPoint) {
        switch (this.type) {
            case 21:
                return new AssetLoader((AssetManager) value, this);
            case 23:
                return new ResourceFetcher((Resources) value, ResourceSource.DEFAULT);
            default:
                return new StreamFactory(this);
        }
    }

    /**
     * Value must be a CacheRequest; its seven slots are cast in order into the Tokens constructor,
     * so a fresh Tokens is built on every call.
     */
    @Override
    public final Object get() {
        CacheRequest request = (CacheRequest) value;
        return new Tokens((Bound) request.first, (Bound) request.second, (Bound) request.third,
                (Bound) request.fourth, (Options) request.fifth, (AuthToken) request.sixth,
                (ObjectPool) request.seventh);
    }

    /**
     * Walks consecutive ID3v2 tags at the input's peek position, using the ByteScratch in value
     * (type 14 allocates 10 bytes) as header scratch. Only the first tag is decoded; later ones
     * are skipped. At the end the peek position sits just past all tags while the read position is
     * untouched.
     */
    public final Id3Metadata readId3Tag(final HomeEntryPoint input, final ActivityResultRegistry activityResultRegistry) {
        Id3Metadata metadata = null;
        int bytesPeeked = 0;
        while (true) {
            try {
                // peekFully signals the end of input with an EOFException
                if (false) {
                    throw (EOFException) null;
                }
                input.peekFully(((ByteScratch) value).data, 0, 10);
            } catch (EOFException ignored) {
                // Input ending before a full 10-byte header ends the scan; metadata stays null if
                // no tag was read.
                break;
            }

            ((ByteScratch) value).setPosition(0);
            // "ID3" tag header
            if (((ByteScratch) value).readUnsignedInt24() != 4801587) {
                // Non-tag bytes stop the scan; their 10 peeked bytes are not counted, because
                // bytesPeeked grows only after a whole tag.
                break;
            }
            ((ByteScratch) value).skipBytes(3);
            // The 3 skipped bytes are the version and flags. The size is synchsafe, 7 bits per
            // byte: bytes 00 00 02 01 give 2*128+1 = 257, so tagSize is 267 with the header.
            int frameSize = ((ByteScratch) value).readSynchSafeInt();
            int tagSize = frameSize + 10;

            if (metadata == null) {
                byte[] bArr = new byte[tagSize];
                System.arraycopy(((ByteScratch) value).data, 0, bArr, 0, 10);
                // This peek lies outside the try, so a truncated tag body is not caught there as
                // the end of the tags.
                input.peekFully(bArr, 10, frameSize);

                Id3Parser builder = new Id3Parser(activityResultRegistry);
                metadata = builder.decode(bArr, tagSize);
            } else {
                input.advancePeekPosition(frameSize);
            }
            bytesPeeked += tagSize;
        }
        // Rewinds to the read position, then moves forward by the total size of all whole tags, so
        // the caller's next peek starts after them.
        input.resetPeekPosition();
        input.advancePeekPosition(bytesPeeked);
        return metadata;
    }

    /**
     * Copies the shared clock time into the player under ClockHolder.lock, storing the fixed
     * sentinel constant when no time has been set yet, and then asks the player to update.
     */
    public final void syncPosition() {
        final ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) value;
        long time;
        synchronized (ClockHolder.lock) {
            time = ClockHolder.hasTime ? ClockHolder.time : -9223372036854775807L;
        }
        int ignored = ExoPlayerImpl.initMarker;
        exoPlayerImpl.clockTime = time;
        exoPlayerImpl.update(true);
    }

    /**
     * Dispatches one request by the method name in the header, echoing the header's sequence
     * number in the reply. Each known method reads its argument struct, ends the request message,
     * calls the ServiceEngine in value, writes a reply with message type 2 and flushes. The method
     * returns false only when an InvalidRequestException was caught.
     */
    @Override
    public final boolean handleRequest(final MessageStream requestStream, final MessageStream responseStream) throws ProtocolException, IOException {
        Dz header = requestStream.readMessageBegin();
        int sequence = header.c;
        try {
            if (header.a.equals("addServiceFilter")) {
                FilterAddParser pkt = new FilterAddParser();
                pkt.read(requestStream);
                requestStream.readMessageEnd();
                ResponseWriter resp = new ResponseWriter(6);
                ((ServiceEngine) (value)).addServiceFilter(
                        pkt.filter, pkt.descriptor);
                responseStream.writeMessageBegin(new Dz((byte) 2, sequence, "addServiceFilter"));
                resp.write(responseStream);
                responseStream.writeMessageEnd();
                ((ResponseSink) responseStream.transport).flush();
                return true;
            }
            if (header.a.equals("removeServiceFilter")) {
                FilterRemoveParser pkt = new FilterRemoveParser();
                pkt.read(requestStream);
                requestStream.readMessageEnd();
                ResponseWriter resp = new ResponseWriter(7);
                // The check runs after the request is fully read. The IllegalArgumentException is
                // not caught by the InvalidRequestException handler below, so it leaves the
                // method.
                if (pkt.filter == null) {
                    throw new IllegalArgumentException("filter cannot be null.");
                }
                ((ServiceEngine) (value)).removeServiceFilter(
                        new FilterWrapper(pkt.filter), pkt.descriptor);
                responseStream.writeMessageBegin(new Dz((byte) 2, sequence, "removeServiceFilter"));
                resp.write(responseStream);
                responseStream.writeMessageEnd();
                ((ResponseSink) responseStream.transport).flush();
                return true;
            }
            if (header.a.equals("refresh")) {
                RefreshParser pkt = new RefreshParser();
                pkt.read(requestStream);
                requestStream.readMessageEnd();
                boolean[] _flag = new boolean[1];
                boolean refreshed = ((ServiceEngine) (value)).refresh(
                        pkt.filter, pkt.descriptor);
                // The flag is set before the check, so the refresh result field is always written;
                // if refresh throws, no reply is written at all.
                _flag[0] = true;
                responseStream.writeMessageBegin(new Dz((byte) 2, sequence, "refresh"));
                responseStream.writeStructBegin();
                if (_flag[0])
                {
                    responseStream.writeFieldBegin(ServiceFields.REFRESH_SUCCESS);
                    responseStream.writeBool(refreshed);
                    responseStream.writeFieldEnd();
                }
                responseStream.writeFieldStop();
                responseStream.writeStructEnd();
                responseStream.writeMessageEnd();
                ((ResponseSink) responseStream.transport).flush();
                return true;
            }
            // An unknown name still has its argument struct skipped, keeping the stream aligned
            // for the next message, and the reply is an error with message type 3 and code 1 that
            // echoes the name.
            RequestValidator.skip(requestStream, (byte) 12);
            requestStream.readMessageEnd();
            ErrorPayload errPayload = new ErrorPayload(1, "Invalid method name: '" + header.a + "'");
            responseStream.writeMessageBegin(new Dz((byte) 3, sequence, header.a));
            errPayload.write(responseStream);
            responseStream.writeMessageEnd();
            ((ResponseSink) responseStream.transport).flush();
            return true;
        } catch (InvalidRequestException err) {
            requestStream.readMessageEnd();
            ErrorPayload errPayload = new ErrorPayload(7, err.getMessage());
            responseStream.writeMessageBegin(new Dz((byte) 3, sequence, header.a));
            errPayload.write(responseStream);
            responseStream.writeMessageEnd();
            ((ResponseSink) responseStream.transport).flush();
            return false;
        }
    }

    /**
     * Picks value by type: 10 gives a Pool or, below SDK 26, a Factory; 16 gives an asynchronous
     * main-thread Handler; 26 gives the empty ArrayDeque used by recycle; 13 gives an
     * ActivityResultRegistry; 14 gives the 10-byte ByteScratch read by readId3Tag. Any other type
     * gives an empty Bundle.
     */
    public TypedHolder(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.type = type;

        if (type != 10) {
            if (type != 16) {
                if (type != 26) {
                    if (type != 13) {
                        if (type != 14) {
                            value = new Bundle();
                        } else {
                            value = new ByteScratch(10);
                        }
                    } else {
                        value = new ActivityResultRegistry(11);
                    }
                } else {
                    char[] chars = MainHandlerProvider.CHARS;
                    value = new ArrayDeque(0);
                }
            } else {
                Handler handler;
                Looper mainLooper = Looper.getMainLooper();
                // Below SDK 28 the Handler(Looper, Callback, boolean) constructor is reached by
                // reflection with async set to true. If it cannot be reached, a plain Handler is
                // used after a warning. If the constructor itself threw, its cause is rethrown:
                // RuntimeException and Error as they are, anything else wrapped.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler)
                                Handler.class
                                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                        .newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException
                             | InstantiationException
                             | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e10) {
                        Throwable cause = e10.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                value = handler;
            }
        } else {
            int attributesFlag = AudioAttributesCompat.USAGE_UNKNOWN;
            value = Build.VERSION.SDK_INT >= 26 ? new Pool(14, 0) : new Factory(14, 0);
        }
    }

    public TypedHolder(Holder h) {
        // Tags the holder as type 12.
        this((int) 12, (Object) h);
    }

    /**
     * Value becomes a proxy implementing WebMessagePortBoundaryInterface whose calls go to the
     * given handler.
     */
    public TypedHolder(InvocationHandler handler) {
        type = 15;
        value = (WebMessagePortBoundaryInterface) RepeatModeParser
                .createProxy(WebMessagePortBoundaryInterface.class, handler);
    }

    /**
     * Stores the pair as given; the caller must pass an object matching the casts that methods
     * make for this type.
     */
    public TypedHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public final MediaMetadataCompat getMetadata() {
        // Value must be a Bundle, as built by the metadata constructor or by the int constructor's
        // default branch.
        return new MediaMetadataCompat((Bundle) value);
    }

    /**
     * Copies the source bundle, so later puts on this holder do not change the given metadata's
     * bundle.
     */
    public TypedHolder(MediaMetadataCompat mediaMetadataCompat) {
        type = 0;
        value = new Bundle(mediaMetadataCompat.mBundle);
        android.support.v4.media.session.t_2.n((Bundle) value);
    }

    public final void putBitmap(final String key, final Bitmap bitmap) {
        ArrayMap<String, Integer> typeMap = MediaMetadataCompat.METADATA_KEYS_TYPE;
        // Keys missing from METADATA_KEYS_TYPE are accepted unchecked. A listed key must be
        // declared as type 2, so a key mapped to 1 throws here.
        if (typeMap.containsKey(key) && ((Integer) typeMap.get(key)).intValue() != 2) {
            throw new IllegalArgumentException(DebugLog.concat("The ", key, " key cannot be used to put a Bitmap"));
        }
        ((Bundle) value).putParcelable(key, bitmap);
    }

    /**
     * The parameter shadows the field, hence this.value below. Listed keys must be declared as
     * type 1, and the text is stored as a CharSequence.
     */
    public final void putString(final String key, final String value) {
        ArrayMap<String, Integer> typeMap = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (typeMap.containsKey(key) && ((Integer) typeMap.get(key)).intValue() != 1) {
            throw new IllegalArgumentException(DebugLog.concat("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) this.value).putCharSequence(key, value);
    }

    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        type = 7;
        // On SDK 25 and up the platform-backed InputContentInfo is used; below that, the t_2 form
        // is built from the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            value = new InputContentInfo(uri, clipDescription, linkUri);
        } else {
            value = new android.support.v4.media.session.t_2(uri, clipDescription, linkUri, 7);
        }
    }

    public TypedHolder(final Wrapper handler) {
        // Tags the holder as type 4.
        this(4, handler);
    }

    /**
     * Clears both references so a pooled item keeps no objects alive, then queues it. Value must
     * be a Queue, such as type 26's ArrayDeque, which is not thread-safe on its own, hence the
     * synchronized.
     */
    public final synchronized void recycle(final PoolItem poolItem) {
        poolItem.first = null;
        poolItem.second = null;
        ((Queue) value).offer(poolItem);
    }

    public TypedHolder(ByteBuffer byteBuffer) {
        type = 25;
        value = byteBuffer;
        // Setting the order changes the caller's buffer too, making every multi-byte read below
        // big-endian.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final short readUnsignedByte() throws ReadException {
        if (((ByteBuffer) value).remaining() < 1) {
            throw new ReadException();
        }
        // Masks the signed byte into 0..255: byte 0xF0, read as -16, returns 240.
        return (short) (((ByteBuffer) value).get() & 0xFF);
    }

    @Override
    public final int readUnsignedShort() throws ReadException {
        // Java evaluates the left operand first, so the first byte becomes the high byte: bytes
        // 0x01 and 0x02 give 258. An empty buffer throws at either read.
        return (this.readUnsignedByte() << 8) | this.readUnsignedByte();
    }

    @Override
    public final int read(final byte[] array, final int n) {
        // Copies at most n bytes into the array from index 0. It returns -1 when the buffer is
        // empty and also when n is 0.
        final int min = Math.min(n, ((ByteBuffer) this.value).remaining());
        if (min == 0) {
            return -1;
        }
        ((ByteBuffer) value).get(array, 0, min);
        return min;
    }

    @Override
    public final long skip(final long n) {
        // Clamps to the bytes left: with 5 remaining and n = 8, the position moves by 5 and 5 is
        // returned.
        final int count = (int) Math.min(((ByteBuffer) value).remaining(), n);
        ((Buffer) value).position(((ByteBuffer) value).position() + count);
        return count;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 27:
                // Only type 27 holds a FragmentRef; every other type uses Object's default text.
                return super.toString() + "{fragment=" + (FragmentRef) value + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Accepts only "data:image...;base64,payload". The text before the first comma must end in
     * ";base64", and the rest is decoded with default Base64 flags. For example,
     * "data:image/png;base64,AAAA" passes and decodes "AAAA", while "data:image/png,abc" fails the
     * base64 check.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        } else {
            return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
        }
    }

    /**
     * Its runtime class depends on type, so every use casts it.
     */
    public final Object value;

    @Override
    public final void onResult(Object result) {
        switch (this.type) {
            case 9:

                // The i-th Boolean is paired with the i-th key by position and turned into 0 for
                // granted or -1 for denied: {CAMERA=true, MIC=false} gives [0, -1].
                String[] requestedPermissions = (String[]) ((Map) result).keySet().toArray(new String[0]);
                ArrayList listOfString = new ArrayList<>(((Map) result).values());

                final int[] permissionResults = new int[listOfString.size()];
                for (int i = 0; i < listOfString.size(); i++) {
                    permissionResults[i] = (((Boolean) listOfString.get(i)).booleanValue()) ? 0 : -1;
                }

                // Takes the oldest pending launch entry; if none is pending, the result is logged
                // and dropped.
                U_2 launched = (U_2) ((Y_2) value).E.pollFirst();
                if (launched == null) {
                    StringBuilder buf = new StringBuilder("No permissions were requested for ");
                    buf.append(this);
                    android.util.Log.w("FragmentManager", buf.toString());
                    return;
                }
                String who = launched.a;
                // The fragment is looked up by the entry's who string; when it is not found, the
                // results are only logged.
                androidx.fragment.app.F_2 frag = ((Y_2) value).c.findFragmentByWho(who);
                if (frag != null) {
                    frag.E(launched.d, requestedPermissions, permissionResults);
                } else {
                    StringBuilder buf = new StringBuilder("Permission request result delivered for unknown Fragment ");
                    buf.append(who);
                    Log.w("FragmentManager", buf.toString());
                }
                break;
            default:

                ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) value;

                ActivityResult result2 = (ActivityResult) result;
                Intent data = result2.getData();

                // The response code parsed from the returned intent goes to the activity's
                // ResultReceiver, if one is set, with the intent's extras or with null when no
                // intent came back.
                int lastResultResponseCode = p_2.c(data, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = activity.e;
                if (resultReceiver != null) {
                    resultReceiver.send(lastResultResponseCode, data == null ?
                            null :
                            data.getExtras());
                }
                int resultCode = result2.getResultCode();
                // Logs when the result code is not RESULT_OK (-1) or the billing response code is
                // nonzero; the activity is finished in every case.
                if (resultCode != -1 || lastResultResponseCode != 0) {
                    p_2.f(
                            "ProxyBillingActivityV2",
                            "Alternative billing only dialog finished with resultCode "
                            + resultCode
                            + " and billing's responseCode: "
                            + lastResultResponseCode);
                }
                activity.finish();
                break;
        }
    }
}
