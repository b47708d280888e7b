/*
 * Bundles several unrelated helpers into one class: four generic fields (handle, resource, lock,
 * state) take different types depending on which constructor ran, and kind records that
 * constructor for finalize and toString. The variants cover an EGL14 display and context holder
 * that tries a version-3 context before version 2, a named HandlerThread wrapper, a
 * reference-counted looper provider, a connectivity-state broadcaster with weakly held listeners,
 * a table-driven JSON lexer driven by a stack-based parser, a nested error record, a
 * consent-response handler and a mode-based success callback. Each method casts the fields to the
 * types its own constructor stored, so a method called on an instance built by a different
 * constructor may throw ClassCastException or read unrelated data. For JSON, the instance must be
 * built with kind 13; parse resets the lexer, then repeatedly calls scanTokens, which leaves each
 * token in lock for the parser to consume.
 */
package app.egl;

import response.ServerResponse;

import app.telemetry.LooperHandler;

import consent.ConsentContext;
import consent.ConsentForm;
import consent.ConsentStore;
import consent.Dispatcher;
import consent.BackendException;
import consent.StorageOperation;
import consent.Subscriber;

import errors.ErrorDetails;

import logging.Logger;

import tasks.SuccessListener;

import network.StateListener;

import json.JsonLexer;
import json.JsonParseException;

import tokens.JsonToken;

import result.ConsentInfo;

import privacy.RequirementStatus;

import checks.Preconditions;

import session.ServiceConfig;

import callbacks.NetworkState;

import runtime.OverlayException;
import runtime.RunnableTask;

import app.delegate.DelegatingHandler;

import receivers.ConnectivityReceiver;

import listeners.CastListener;

import loading.LoadData;
import loading.LoadInfo;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.media.e_2;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.internal.ads.Hz;
import com.google.android.gms.internal.ads.Sf;
import com.google.android.gms.internal.cast.L_2;
import com.google.android.gms.internal.cast.V_2;
import com.google.android.gms.internal.cast.X_2;
import com.google.android.gms.internal.cast.s_2;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EglCore implements SuccessListener {
    /**
     * First shared slot: the EGLDisplay, a Handler, an error message, a consent context, a cast
     * device or a view's layout params, depending on the constructor.
     */
    public Object handle;
    /**
     * Second shared slot: the EGLContext, a thread name or HandlerThread, a listener list, the
     * JSON lexer, an error domain or a server response.
     */
    public Object resource;
    /**
     * Third shared slot: the chosen EGLConfig, a HandlerThread, a monitor object, the current JSON
     * token, an error cause or a requirement status.
     */
    public Object lock;
    /**
     * Fourth shared slot: the EGL client version, a thread priority, a counter or mode, or the
     * JSON parser status, where -1 means error.
     */
    public int state;
    /**
     * Single connectivity-tracking instance, created on first use by getInstance.
     */
    public static EglCore instance;
    // Selects the behaviour of finalize() and toString()
    public int kind;

    /**
     * Opens the default EGL display and creates a context, first requesting version 3 and falling
     * back to version 2 when that fails; state ends as 3 or 2, the version actually obtained.
     */
    public EglCore() {
        this.kind = 4;
        this.handle = EGL14.EGL_NO_DISPLAY;
        this.resource = EGL14.EGL_NO_CONTEXT;
        this.lock = null;
        this.state = -1;
        if (this.handle != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        }
        EGLContext sharedContext = EGL14.EGL_NO_CONTEXT;
        EGLDisplay display = EGL14.eglGetDisplay(0);
        this.handle = display;
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        // eglInitialize writes the major version into index 0 and the minor version into index 1
        // through the two offsets.
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            this.handle = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        // The version-3 context is kept only when eglGetError returns 12288, the value that
        // checkEglError treats as success; otherwise resource stays EGL_NO_CONTEXT and the
        // version-2 fallback below runs.
        EGLConfig config = chooseConfig(3);
        if (config != null) {
            // 12440 is the same key that eglQueryContext reads back at the end and logs as the
            // client version; the 3 here and the 2 in the fallback are the requested versions.
            EGLContext context = EGL14.eglCreateContext((EGLDisplay) this.handle, config, sharedContext, new int[]{12440, 3, 12344}, 0);
            if (EGL14.eglGetError() == 12288) {
                this.lock = config;
                this.resource = context;
                this.state = 3;
            }
        }
        // Also reached when chooseConfig(3) returned null, so a device without a matching
        // version-3 config still gets a version-2 context.
        if (((EGLContext) this.resource) == EGL14.EGL_NO_CONTEXT) {
            EGLConfig fallbackConfig = chooseConfig(2);
            if (fallbackConfig == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            EGLContext fallbackContext = EGL14.eglCreateContext((EGLDisplay) this.handle, fallbackConfig, sharedContext, new int[]{12440, 2, 12344}, 0);
            // Unlike the first attempt, an error here throws, so the constructor either finishes
            // with a context or fails.
            checkEglError("eglCreateContext");
            this.lock = fallbackConfig;
            this.resource = fallbackContext;
            this.state = 2;
        }
        // Reads the client version back from the live context only for the debug log; fields are
        // not changed.
        int[] clientVersion = new int[1];
        EGL14.eglQueryContext((EGLDisplay) this.handle, (EGLContext) this.resource, 12440, clientVersion, 0);
        Log.d("Grafika", "EGLContext created, client version " + clientVersion[0]);
    }

    /**
     * Tears down the create() variant: quits the Handler's looper and the thread, then nulls both,
     * so a second call finds nothing to quit.
     */
    public final void release() {
        Handler handler = (Handler) this.handle;
        if (handler != null) {
            handler.getLooper().quit();
        }
        this.handle = null;
        HandlerThread handlerThread = (HandlerThread) this.lock;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        this.lock = null;
    }

    /**
     * Builds the named variant, starts its HandlerThread and binds a Handler to that thread's
     * looper.
     */
    public static EglCore create(String name) {
        EglCore eglCore = new EglCore(name);
        // state is always 0 here, because the name constructor sets it, and it is passed as the
        // thread priority.
        HandlerThread handlerThread = new HandlerThread((String) eglCore.resource, eglCore.state);
        eglCore.lock = handlerThread;
        // The thread must be started before getLooper, which waits for the started thread to
        // create its looper.
        handlerThread.start();
        eglCore.handle = new Handler(((HandlerThread) eglCore.lock).getLooper());
        return eglCore;
    }

    /**
     * Stores only the thread name; the thread and Handler are created by create().
     */
    public EglCore(String name) {
        this.kind = 11;
        this.resource = name;
        this.state = 0;
    }

    /**
     * Asks EGL for one config with 8-bit channels and the renderable type for the given version;
     * returns null when eglChooseConfig reports failure.
     */
    public final EGLConfig chooseConfig(int version) {
        // Versions 3 and above select renderable type 68, anything lower selects 4.
        int renderableType = version >= 3 ? 68 : 4;
        int[] attributes = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, renderableType, 12344, 0, 12344};
        // Overwrites the pair at indices 10 and 11 with 12610 and 1, so only the final element
        // still holds 12344.
        attributes[10] = 12610;
        attributes[11] = 1;
        EGLConfig[] configs = new EGLConfig[1];
        // At most one config is requested; the count output array is discarded.
        if (!EGL14.eglChooseConfig((EGLDisplay) this.handle, attributes, 0, configs, 0, 1, new int[1], 0)) {
            Log.w("Grafika", "unable to find RGB8888 / " + version + " EGLConfig");
            return null;
        }
        return configs[0];
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 4:
                try {
                    // releaseEgl resets handle to EGL_NO_DISPLAY, so a core that was released
                    // explicitly skips this branch.
                    if (((EGLDisplay) this.handle) != EGL14.EGL_NO_DISPLAY) {
                        Log.w("Grafika", "WARNING: EglCore was not explicitly released -- state may be leaked");
                        releaseEgl();
                    }
                } finally {
                    super.finalize();
                }
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Detaches the view returned by sf.H() from its parent ViewGroup, keeping the layout params,
     * the parent and the child's former index in handle, resource and state.
     */
    public EglCore(Sf sf) throws OverlayException {
        this.kind = 6;
        this.handle = sf.getLayoutParams();
        ViewParent parent = sf.getParent();
        this.lock = sf.f0();
        // Throws before any view is touched when there is no ViewGroup parent.
        if (parent == null || !(parent instanceof ViewGroup)) {
            throw new OverlayException("Could not get the parent of the WebView for an overlay.");
        }
        this.resource = (ViewGroup) parent;
        // The index must be read before removeView, because afterwards indexOfChild no longer
        // finds the child and returns -1.
        this.state = ((ViewGroup) this.resource).indexOfChild(sf.H());
        ((ViewGroup) this.resource).removeView(sf.H());
        sf.K0(true);
    }

    @Override
    public final void onSuccess(Object result) {
        L_2 component = (L_2) this.handle;
        String id = (String) this.resource;
        int mode = this.state;
        SharedPreferences preferences = (SharedPreferences) this.lock;
        Bundle bundle = (Bundle) result;
        ServiceConfig config = component.a;
        // Throws before anything is posted when the config is null.
        Preconditions.checkNotNull(config);
        s_2 callbacks = component.b;
        if (mode == 3 || mode == 2) {
            NetworkState networkState = new NetworkState(component, component.c, id);
            config.post(new RunnableTask(8, networkState));
            if (callbacks != null) {
                V_2 callback = new V_2(1, networkState);
                s_2.i.b("register callback = %s", new Object[]{callback});
                // Each callback registration is preceded by this check, whose message says it must
                // run on the main thread.
                Preconditions.checkMainThread("Must be called from the main thread.");
                callbacks.b.add(callback);
            }
        }
        if (mode == 1 || mode == 2) {
            X_2 task = new X_2(preferences, component, component.c, bundle, id);
            config.post(new DelegatingHandler(16, task));
            if (callbacks != null) {
                V_2 callback = new V_2(0, task);
                s_2.i.b("register callback = %s", new Object[]{callback});
                Preconditions.checkMainThread("Must be called from the main thread.");
                callbacks.b.add(callback);
            }
        }
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance; the Context passed
     * on later calls is ignored.
     */
    public static synchronized EglCore getInstance(Context context) {
        if (instance == null) {
            instance = new EglCore(context);
        }
        return instance;
    }

    /**
     * Scans one token with a table-driven automaton over the lexer's buffer and stores it in lock,
     * or a type -1 token at end of input; matches that produce no token, and string pieces, loop
     * back to scan again.
     */
    public final void scanTokens() throws JsonParseException, IOException {
        JsonLexer lexer = (JsonLexer) this.resource;
        int endRead = lexer.endRead;
        char[] buffer = lexer.buffer;
        nextToken:
        while (true) {
            // Each pass starts where the previous match ended; position advances by that match's
            // length, e.g. startRead 4, markedPos 9 and position 4 give position 9.
            int pos = lexer.markedPos;
            int position = lexer.position;
            lexer.position = pos - lexer.startRead + position;
            lexer.startRead = pos;
            lexer.currentPos = pos;
            // The start state depends on lexicalState, which the string actions switch between 0
            // and 2.
            lexer.state = JsonLexer.LEX_STATE[lexer.lexicalState];
            // markedPos and action remember the last accepting position and state, so the longest
            // match wins and any characters read past it are scanned again.
            int markedPos = pos;
            int action = -1;
            while (true) {
                int input;
                step: {
                    int nextPos;
                    if (pos < endRead) {
                        nextPos = pos + 1;
                        input = buffer[pos];
                    } else {
                        // Once atEof is set no further reads are tried; input -1 leads to the
                        // default case.
                        if (lexer.atEof) {
                            input = -1;
                            break step;
                        }
                        // The current scan positions are saved into the lexer so the buffer can be
                        // compacted and refilled without losing them.
                        lexer.currentPos = pos;
                        lexer.markedPos = markedPos;
                        // Move the unread part to the front of the buffer, grow it if full, then read more
                        int startRead = lexer.startRead;
                        // Slides the unread tail to the front: with startRead 10 and endRead 16,
                        // six chars move to index 0, endRead becomes 6 and currentPos and
                        // markedPos drop by 10.
                        if (startRead > 0) {
                            char[] old = lexer.buffer;
                            System.arraycopy(old, startRead, old, 0, lexer.endRead - startRead);
                            int oldEnd = lexer.endRead;
                            int shift = lexer.startRead;
                            lexer.endRead = oldEnd - shift;
                            lexer.currentPos -= shift;
                            lexer.markedPos -= shift;
                            lexer.startRead = 0;
                        }
                        int current = lexer.currentPos;
                        char[] full = lexer.buffer;
                        // Grows only when the buffer is still full after compaction; a currentPos
                        // of 16384 in a 16384-char buffer gives a 32768-char buffer.
                        if (current >= full.length) {
                            char[] grown = new char[current * 2];
                            System.arraycopy(full, 0, grown, 0, full.length);
                            lexer.buffer = grown;
                        }
                        Reader reader = lexer.reader;
                        char[] target = lexer.buffer;
                        int readFrom = lexer.endRead;
                        int read = reader.read(target, readFrom, target.length - readFrom);
                        boolean eof;
                        // A read of 0 is retried with a single-char read so that a reader
                        // returning 0 does not end the scan; -1 from either read means end of
                        // input.
                        if (read <= 0) {
                            if (read == 0) {
                                int single = lexer.reader.read();
                                if (single != -1) {
                                    lexer.buffer[lexer.endRead++] = (char) single;
                                    eof = false;
                                } else {
                                    eof = true;
                                }
                            } else {
                                eof = true;
                            }
                        } else {
                            lexer.endRead += read;
                            eof = false;
                        }
                        // Locals are reloaded because compaction and growth may have moved
                        // positions or replaced the buffer.
                        int refilled = lexer.currentPos;
                        markedPos = lexer.markedPos;
                        buffer = lexer.buffer;
                        endRead = lexer.endRead;
                        if (eof) {
                            input = -1;
                            break step;
                        }
                        char c = buffer[refilled];
                        nextPos = refilled + 1;
                        input = c;
                    }
                    // Looks up the next state from the current state's row and the input's
                    // character class; -1 means no transition, which ends the scan at the last
                    // accepting state.
                    int next = JsonLexer.TRANS[JsonLexer.ROW_MAP[lexer.state] + JsonLexer.CHAR_MAP[input]];
                    if (next != -1) {
                        lexer.state = next;
                        int attributes = JsonLexer.ATTRIBUTE[next];
                        // Attribute bit 1 clear means a non-accepting state: keep consuming
                        // without recording a match.
                        if ((attributes & 1) != 1) {
                            pos = nextPos;
                            continue;
                        }
                        // Accepting without bit 8: record the match but keep reading for a longer
                        // one; with bit 8 the match is recorded and the scan stops at once.
                        if ((attributes & 8) != 8) {
                            markedPos = nextPos;
                            action = next;
                            pos = nextPos;
                            continue;
                        }
                        markedPos = nextPos;
                        action = next;
                    }
                }
                // The next scan starts right after the last accepted character.
                lexer.markedPos = markedPos;
                // Converts the accepting state to its action number; -1 stays -1 and falls to the
                // default case.
                if (action >= 0) {
                    action = JsonLexer.ACTION[action];
                }
                StringBuffer text = lexer.stringBuffer;
                JsonToken token;
                result: {
                    int escaped;
                    switch (action) {
                        case 1:
                            // Action 1 rejects the token, reporting the current position and the
                            // char at the token start.
                            throw new JsonParseException(lexer.position, 0, new Character(lexer.buffer[lexer.startRead]));
                        case 2:
                            // Numeric actions build value tokens: action 2 parses the matched text
                            // as a Long and action 21 as a Double.
                            token = new JsonToken(0, Long.valueOf(lexer.text()), 22);
                            break result;
                        case 3:
                        // These actions discard the match without emitting a token.
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                            continue nextToken;
                        case 4:
                            // Action 4 starts a string: it clears the accumulator and switches to
                            // lexical state 2, where the string actions apply.
                            text.delete(0, text.length());
                            lexer.lexicalState = 2;
                            continue nextToken;
                        case 5:
                            // Actions 5 to 10 emit the structural token types 1 to 6, which parse
                            // treats as container open, close and separator tokens.
                            token = new JsonToken(1, null, 22);
                            break result;
                        case 6:
                            token = new JsonToken(2, null, 22);
                            break result;
                        case 7:
                            token = new JsonToken(3, null, 22);
                            break result;
                        case 8:
                            token = new JsonToken(4, null, 22);
                            break result;
                        case 9:
                            token = new JsonToken(5, null, 22);
                            break result;
                        case 10:
                            token = new JsonToken(6, null, 22);
                            break result;
                        case 11:
                            // Action 11 appends the matched text unchanged to the string being
                            // built.
                            text.append(lexer.text());
                            continue nextToken;
                        case 12:
                            // Escape actions only choose a char code here; the append after the
                            // switch adds it to the string.
                            escaped = 92;
                            break;
                        case 13:
                            lexer.lexicalState = 0;
                            // Action 13 ends the string, returns to lexical state 0 and emits the
                            // accumulated text as a value token.
                            token = new JsonToken(0, text.toString(), 22);
                            break result;
                        case 14:
                            escaped = 34;
                            break;
                        case 15:
                            escaped = 47;
                            break;
                        case 16:
                            text.append('\b');
                            continue nextToken;
                        case 17:
                            escaped = 12;
                            break;
                        case 18:
                            escaped = 10;
                            break;
                        case 19:
                            escaped = 13;
                            break;
                        case 20:
                            escaped = 9;
                            break;
                        case 21:
                            token = new JsonToken(0, Double.valueOf(lexer.text()), 22);
                            break result;
                        case 22:
                            token = new JsonToken(0, null, 22);
                            break result;
                        case 23:
                            token = new JsonToken(0, Boolean.valueOf(lexer.text()), 22);
                            break result;
                        case 24:
                            try {
                                // Action 24 drops the first two chars of the match and parses the
                                // rest as hexadecimal into one char; a parse failure becomes
                                // JsonParseException code 2.
                                text.append((char) Integer.parseInt(lexer.text().substring(2), 16));
                                continue nextToken;
                            } catch (Exception exception) {
                                throw new JsonParseException(lexer.position, 2, exception);
                            }
                        default:
                            // End of input with nothing consumed for this token yields a null
                            // token and marks atEof; input that ends inside a token falls through
                            // to the Error below.
                            if (input == -1 && lexer.startRead == lexer.currentPos) {
                                lexer.atEof = true;
                                token = null;
                                break result;
                            }
                            String[] messages = JsonLexer.ERROR_MSG;
                            String message;
                            try {
                                message = messages[1];
                            } catch (ArrayIndexOutOfBoundsException exception) {
                                message = messages[0];
                            }
                            throw new Error(message);
                    }
                    text.append((char) escaped);
                    continue nextToken;
                }
                // The caller reads the token from lock; null is replaced by a type -1 token so
                // parse can test the type without a null check.
                this.lock = token;
                if (token == null) {
                    this.lock = new JsonToken(-1, null, 22);
                }
                return;
            }
        }
    }

    /**
     * Parses a complete JSON text into Long, Double, Boolean, String, null, HashMap or ArrayList
     * values, throwing JsonParseException code 1 on any token that the current status does not
     * allow.
     */
    public final Object parse(StringReader reader) throws JsonParseException, IOException {
        JsonLexer jsonLexer = (JsonLexer) this.resource;
        jsonLexer.reader = reader;
        jsonLexer.atEof = false;
        jsonLexer.startRead = 0;
        jsonLexer.endRead = 0;
        jsonLexer.markedPos = 0;
        jsonLexer.currentPos = 0;
        jsonLexer.position = 0;
        jsonLexer.lexicalState = 0;
        // Clears token and status so nothing from an earlier parse is carried over.
        this.lock = null;
        this.state = 0;
        this.handle = null;
        // statusStack holds the status of each open container and pending key; valueStack holds
        // the matching containers, keys and values, top first.
        LinkedList statusStack = new LinkedList();
        LinkedList valueStack = new LinkedList();
        while (true) {
            scanTokens();
            int status = this.state;
            // A -1 status at the top of the loop cannot pass the checks at the end of the previous
            // pass; it is checked again here before dispatch.
            if (status == -1) {
                throw new JsonParseException(((JsonLexer) this.resource).position, 1, (JsonToken) this.lock);
            }
            switch (status) {
                // Status 0 expects the first token: a value goes straight to status 1, and type 1
                // or type 3 opens a HashMap or an ArrayList.
                case 0:
                    switch (((JsonToken) this.lock).type) {
                        case 0:
                            this.state = 1;
                            statusStack.addFirst(new Integer(1));
                            valueStack.addFirst(((JsonToken) this.lock).value);
                            break;
                        case 1:
                            this.state = 2;
                            statusStack.addFirst(new Integer(2));
                            valueStack.addFirst(new HashMap());
                            break;
                        case 2:
                        default:
                            this.state = -1;
                            break;
                        case 3:
                            this.state = 3;
                            statusStack.addFirst(new Integer(3));
                            valueStack.addFirst(new ArrayList());
                            break;
                    }
                    break;
                // Status 1 means the top-level value is complete; only the end token is accepted,
                // and the value is returned.
                case 1:
                    if (((JsonToken) this.lock).type != -1) {
                        throw new JsonParseException(((JsonLexer) this.resource).position, 1, (JsonToken) this.lock);
                    }
                    return valueStack.removeFirst();
                // Status 2 is inside an object waiting for a key or a close: a String value token
                // pushes the key and moves to status 4; a non-String value is rejected.
                case 2:
                    JsonToken jsonToken = (JsonToken) this.lock;
                    switch (jsonToken.type) {
                        case 0:
                            Object key = jsonToken.value;
                            if (key instanceof String) {
                                valueStack.addFirst((String) key);
                                this.state = 4;
                                statusStack.addFirst(new Integer(4));
                                break;
                            } else {
                                this.state = -1;
                                break;
                            }
                        case 1:
                        case 3:
                        default:
                            this.state = -1;
                            break;
                        case 2:
                            // Closing the outermost object leaves it on valueStack for status 1 to
                            // return; a nested close pops back to the enclosing container's
                            // status.
                            if (valueStack.size() <= 1) {
                                this.state = 1;
                                break;
                            } else {
                                statusStack.removeFirst();
                                valueStack.removeFirst();
                                // E.g. statusStack [2, 3] for an object inside an array becomes
                                // [3] and status returns to 3.
                                this.state = statusStack.size() != 0 ? ((Integer) statusStack.getFirst()).intValue() : -1;
                                break;
                            }
                        // Type 5 tokens are accepted inside objects and arrays without changing
                        // anything.
                        case 5:
                            break;
                    }
                    break;
                // Status 3 is inside an array: values are appended, and nested objects or arrays
                // are added to it first, then pushed as the new top.
                case 3:
                    switch (((JsonToken) this.lock).type) {
                        case 0:
                            ((List) valueStack.getFirst()).add(((JsonToken) this.lock).value);
                            break;
                        case 1:
                            List array = (List) valueStack.getFirst();
                            HashMap object = new HashMap();
                            array.add(object);
                            this.state = 2;
                            statusStack.addFirst(new Integer(2));
                            valueStack.addFirst(object);
                            break;
                        case 2:
                        default:
                            this.state = -1;
                            break;
                        case 3:
                            List outerArray = (List) valueStack.getFirst();
                            ArrayList innerArray = new ArrayList();
                            outerArray.add(innerArray);
                            this.state = 3;
                            statusStack.addFirst(new Integer(3));
                            valueStack.addFirst(innerArray);
                            break;
                        // Type 4 closes an array, exactly as type 2 closes an object in status 2.
                        case 4:
                            if (valueStack.size() <= 1) {
                                this.state = 1;
                                break;
                            } else {
                                statusStack.removeFirst();
                                valueStack.removeFirst();
                                this.state = statusStack.size() != 0 ? ((Integer) statusStack.getFirst()).intValue() : -1;
                                break;
                            }
                        case 5:
                            break;
                    }
                    break;
                // Status 4 has a pending key on top of valueStack: the next value or new container
                // is stored under it in the parent map.
                case 4:
                    switch (((JsonToken) this.lock).type) {
                        case 0:
                            // The key's status and the key itself are popped first, so the parent
                            // map is back on top; e.g. {"a":[1]} stores a new list under "a" and
                            // then moves to status 3.
                            statusStack.removeFirst();
                            String valueKey = (String) valueStack.removeFirst();
                            ((Map) valueStack.getFirst()).put(valueKey, ((JsonToken) this.lock).value);
                            this.state = statusStack.size() != 0 ? ((Integer) statusStack.getFirst()).intValue() : -1;
                            break;
                        case 1:
                            statusStack.removeFirst();
                            String objectKey = (String) valueStack.removeFirst();
                            Map objectParent = (Map) valueStack.getFirst();
                            HashMap childObject = new HashMap();
                            objectParent.put(objectKey, childObject);
                            this.state = 2;
                            statusStack.addFirst(new Integer(2));
                            valueStack.addFirst(childObject);
                            break;
                        case 2:
                        default:
                            this.state = -1;
                            break;
                        case 3:
                            statusStack.removeFirst();
                            String arrayKey = (String) valueStack.removeFirst();
                            Map arrayParent = (Map) valueStack.getFirst();
                            ArrayList childArray = new ArrayList();
                            arrayParent.put(arrayKey, childArray);
                            this.state = 3;
                            statusStack.addFirst(new Integer(3));
                            valueStack.addFirst(childArray);
                            break;
                        // Type 6 between key and value keeps status 4 and waits for the value.
                        case 6:
                            break;
                    }
                    break;
            }
            // Any rejected transition fails immediately with the current position and the
            // offending token.
            if (this.state == -1) {
                throw new JsonParseException(((JsonLexer) this.resource).position, 1, (JsonToken) this.lock);
            }
            // An end token reached in any status other than 1 means the input stopped early, e.g.
            // "[1" after the value 1.
            if (((JsonToken) this.lock).type == -1) {
                throw new JsonParseException(((JsonLexer) this.resource).position, 1, (JsonToken) this.lock);
            }
        }
    }

    /**
     * Kind 13 builds the JSON lexer with a 16384-char buffer and an empty string accumulator; any
     * other kind leaves only a fresh monitor in lock, as used by getState and obtainLooper.
     */
    public EglCore(int kind) {
        this.kind = kind;
        if (kind != 13) {
            this.resource = null;
            this.handle = null;
            this.state = 0;
            this.lock = new Object();
            return;
        }
        JsonLexer jsonLexer = new JsonLexer();
        jsonLexer.lexicalState = 0;
        jsonLexer.buffer = new char[16384];
        jsonLexer.stringBuffer = new StringBuffer();
        jsonLexer.reader = null;
        this.resource = jsonLexer;
        this.lock = null;
        this.state = 0;
    }

    /**
     * Unbinds and destroys the context, detaches the calling thread and terminates the display,
     * then resets the fields.
     */
    public final void releaseEgl() {
        Object display = this.handle;
        if (((EGLDisplay) display) != EGL14.EGL_NO_DISPLAY) {
            EGLDisplay eglDisplay = (EGLDisplay) display;
            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
            // The context is made non-current before it is destroyed.
            EGL14.eglMakeCurrent(eglDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext((EGLDisplay) this.handle, (EGLContext) this.resource);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate((EGLDisplay) this.handle);
        }
        // The reset lets finalize see that the core was released, and a second call skips the EGL
        // calls.
        this.handle = EGL14.EGL_NO_DISPLAY;
        this.resource = EGL14.EGL_NO_CONTEXT;
        this.lock = null;
    }

    /**
     * Throws with the operation name and the hex error code whenever eglGetError returns anything
     * other than 12288.
     */
    public static void checkEglError(String operation) {
        int error = EGL14.eglGetError();
        if (error != 12288) {
            throw new RuntimeException(operation + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }

    /**
     * Converts the error record and its direct cause into ErrorDetails; only one cause level is
     * copied, and the cause's own cause is left null.
     */
    public final ErrorDetails buildStatus() {
        EglCore cause = (EglCore) this.lock;
        return new ErrorDetails(this.state, (String) this.handle, (String) this.resource, cause == null ? null : new ErrorDetails(cause.state, (String) cause.handle, (String) cause.resource, null, null), null);
    }

    /**
     * Maps a server response to a ConsentInfo: persists flags and stored info, dispatches storage
     * operations and translates the status and requirement codes.
     */
    public final ConsentInfo handleResponse() {
        try {
            int status = ((ServerResponse) this.resource).status;
            ((ConsentContext) this.handle).store.preferences.edit().putBoolean("is_pub_misconfigured", status == 8).apply();
            int statusIndex = status - 1;
            // throw null raises a NullPointerException, so a status of 0 fails without reaching
            // the mapping.
            if (status == 0) {
                throw null;
            }
            // Status codes are shifted by one: 2, 3 and 4 give consent status 3, 5 gives 2, 6
            // gives 1, 7 and 8 raise BackendException, and 1 or any other value is invalid.
            switch (statusIndex) {
                case 1:
                case 2:
                case 3:
                    this.state = 3;
                    break;
                case 4:
                    this.state = 2;
                    break;
                case 5:
                    this.state = 1;
                    break;
                case 6:
                    throw new BackendException(1, "Invalid response from server: ".concat(String.valueOf((String) ((ServerResponse) this.resource).message)));
                case 7:
                    throw new BackendException(3, "Publisher misconfiguration: ".concat(String.valueOf((String) ((ServerResponse) this.resource).message)));
                default:
                    throw new BackendException(1, "Invalid response from server.");
            }
            ServerResponse response = (ServerResponse) this.resource;
            int requirement = response.requirement;
            int requirementIndex = requirement - 1;
            // Requirement code 2 maps to REQUIRED and 3 to NOT_REQUIRED; 0 throws
            // NullPointerException and other values throw BackendException.
            if (requirement == 0) {
                throw null;
            }
            RequirementStatus requirementStatus;
            if (requirementIndex == 1) {
                requirementStatus = RequirementStatus.REQUIRED;
            } else {
                if (requirementIndex != 2) {
                    throw new BackendException(1, "Invalid response from server.");
                }
                requirementStatus = RequirementStatus.NOT_REQUIRED;
            }
            this.lock = requirementStatus;
            String formContent = (String) response.formContent;
            // A form is created only when the response carries form content.
            ConsentForm form = formContent == null ? null : new ConsentForm((String) response.formKey, formContent);
            ConsentStore store = ((ConsentContext) this.handle).store;
            // Stored info is saved as a set, so duplicate entries collapse.
            store.preferences.edit().putStringSet("stored_info", new HashSet((List) response.storedInfo)).apply();
            for (StorageOperation operation : (List<StorageOperation>) ((ServerResponse) this.resource).operations) {
                int type = operation.type;
                int typeIndex = type - 1;
                if (type == 0) {
                    throw null;
                }
                String action;
                // Operation type 2 becomes a write and 3 a clear; other types are skipped, and
                // type 0 throws NullPointerException.
                if (typeIndex == 1) {
                    action = "write";
                } else if (typeIndex == 2) {
                    action = "clear";
                } else {
                    action = null;
                }
                if (action != null) {
                    ConsentContext consentContext = (ConsentContext) this.handle;
                    Dispatcher dispatcher = consentContext.dispatcher;
                    Subscriber[] subscribers = {consentContext.subscriber};
                    Hz task = new Hz(action, operation.key, subscribers, 7);
                    // Each write or clear runs on the dispatcher's executor with the operation key
                    // and the context's subscriber, so it may finish after this method returns.
                    dispatcher.executor.execute(task);
                }
            }
            RequirementStatus currentRequirement = (RequirementStatus) this.lock;
            ConsentInfo consentInfo = new ConsentInfo();
            consentInfo.status = this.state;
            consentInfo.requirement = currentRequirement;
            consentInfo.form = form;
            return consentInfo;
        } catch (Throwable thrown) {
            // Every failure, checked BackendException included, is rethrown unchanged through
            // sneakyThrow and so escapes without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores a new connectivity state and notifies the listeners; setting the same state again
     * notifies no one.
     */
    public static void setState(EglCore core, int state) {
        // Only the compare-and-set is done under the monitor; listeners are called outside it.
        synchronized (core.lock) {
            if (core.state == state) {
                return;
            }
            core.state = state;
        }
        // The copy-on-write list iterates over a snapshot, so removing cleared references inside
        // the loop does not disturb it.
        Iterator iterator = ((CopyOnWriteArrayList) core.resource).iterator();
        while (iterator.hasNext()) {
            WeakReference reference = (WeakReference) iterator.next();
            StateListener stateListener = (StateListener) reference.get();
            // Listeners are held weakly; one that has been collected is dropped from the list
            // instead of being called.
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            } else {
                ((CopyOnWriteArrayList) core.resource).remove(reference);
            }
        }
    }

    /**
     * Reads state under the same monitor that setState writes it under.
     */
    public final int getState() {
        int current;
        synchronized (this.lock) {
            current = this.state;
        }
        return current;
    }

    /**
     * Reference-counted looper provider: the first call starts a "LooperProvider" HandlerThread,
     * and every call increments the user count in state and returns that thread's looper.
     */
    public final Looper obtainLooper() {
        Looper looper;
        synchronized (this.lock) {
            // A count of 0 with an existing thread means all users left earlier; notifyAll wakes
            // any thread waiting on the monitor.
            if (this.state == 0) {
                if (((HandlerThread) this.resource) == null) {
                    Logger.debug("Starting the looper thread.");
                    HandlerThread handlerThread = new HandlerThread("LooperProvider");
                    this.resource = handlerThread;
                    handlerThread.start();
                    this.handle = new LooperHandler(((HandlerThread) this.resource).getLooper(), 1);
                    Logger.debug("Looper thread started.");
                } else {
                    Logger.debug("Resuming the looper thread");
                    this.lock.notifyAll();
                }
            } else {
                // A count above 0 requires the thread to already exist.
                Preconditions.checkNotNull((HandlerThread) this.resource, "Invalid state: handlerThread should already been initialized.");
            }
            // The count grows on every call, e.g. three calls leave state at 3.
            this.state++;
            looper = ((HandlerThread) this.resource).getLooper();
        }
        return looper;
    }

    /**
     * Serializes the error record recursively, so the whole cause chain is nested; a missing cause
     * is written as the string "null".
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", this.state);
        json.put("Message", (String) this.handle);
        json.put("Domain", (String) this.resource);
        EglCore cause = (EglCore) this.lock;
        json.put("Cause", cause == null ? "null" : cause.toJson());
        return json;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                try {
                    return toJson().toString(2);
                } catch (JSONException ignored) {
                    return "Error forming toString output.";
                }
            default:
                return super.toString();
        }
    }

    /**
     * Error record: state holds the code, handle the message, resource the domain and lock the
     * cause record.
     */
    public EglCore(int code, String message, String domain, EglCore cause) {
        this.kind = 5;
        this.state = code;
        this.handle = message;
        this.resource = domain;
        this.lock = cause;
    }

    public EglCore(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    /**
     * Consent variant: state starts at 0 and the requirement at UNKNOWN until handleResponse
     * replaces them.
     */
    public EglCore(ConsentContext consentContext, ServerResponse response) {
        this.kind = 10;
        this.state = 0;
        this.lock = RequirementStatus.UNKNOWN;
        this.handle = consentContext;
        this.resource = response;
    }

    /**
     * Rejects null arguments before storing them.
     */
    public EglCore(CastDevice castDevice, CastListener castListener) {
        this.kind = 8;
        Preconditions.checkNotNull(castDevice, "CastDevice parameter cannot be null");
        Preconditions.checkNotNull(castListener, "CastListener parameter cannot be null");
        this.handle = castDevice;
        this.resource = castListener;
        this.state = 0;
    }

    /**
     * Mode constructor for onSuccess, which reads mode from state.
     */
    public EglCore(L_2 component, String id, int mode, SharedPreferences preferences) {
        this.kind = 9;
        this.handle = component;
        this.resource = id;
        this.state = mode;
        this.lock = preferences;
    }

    /**
     * Named source: state 0 records that resource holds a name and lock is empty.
     */
    public EglCore(String name, e_2[] entries) {
        this.kind = 3;
        this.resource = name;
        this.lock = null;
        this.handle = entries;
        this.state = 0;
    }

    /**
     * Byte source: state 1 records that lock holds the bytes and resource is empty; null bytes are
     * rejected.
     */
    public EglCore(byte[] bytes, e_2[] entries) {
        this.kind = 3;
        Objects.requireNonNull(bytes);
        this.lock = bytes;
        this.resource = null;
        this.handle = entries;
        this.state = 1;
    }

    /**
     * Stores a load outcome: info, data, the IOException and a count in state.
     */
    public EglCore(LoadInfo loadInfo, LoadData loadData, IOException exception, int count) {
        this.kind = 1;
        this.handle = loadInfo;
        this.resource = loadData;
        this.lock = exception;
        this.state = count;
    }

    /**
     * Connectivity tracker: creates the listener list and the monitor used by setState and
     * getState, then registers a receiver for connectivity-change broadcasts.
     */
    public EglCore(Context context) {
        this.kind = 0;
        this.handle = new Handler(Looper.getMainLooper());
        this.resource = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.state = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver gets this instance, and the registration is never undone here.
        context.registerReceiver(new ConnectivityReceiver(this), intentFilter);
    }

    /**
     * Generic constructor that sets every field directly, including kind.
     */
    public EglCore(Object handle, int state, Serializable resource, Object lock, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.state = state;
        this.resource = resource;
        this.lock = lock;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any Throwable leaves without a throws
        // clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
