// Stands in for the Cast TV SDK's renamed UMA event message (internal.cast_tv.N_2, protobuf-lite style): the event type (r), a text
// (o), a flag (p) and a number (q); n() starts a builder.
package com.google.android.gms.internal.cast_tv;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class N_2 extends v0_2 {
    public int type;
    public String text;
    public boolean flag;
    public long value;

    public static K0_2 n() {
        return new K0_2(new N_2());
    }

    public static void r(N_2 message, int type) {
        message.type = type;
    }

    public static void o(N_2 message, String text) {
        message.text = text;
    }

    public static void p(N_2 message, boolean flag) {
        message.flag = flag;
    }

    public static void q(N_2 message, long value) {
        message.value = value;
    }

    N_2 copy() {
        N_2 copy = new N_2();
        copy.type = type;
        copy.text = text;
        copy.flag = flag;
        copy.value = value;
        return copy;
    }

    @Override
    public byte[] b() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(type);
            out.writeUTF(text == null ? "" : text);
            out.writeBoolean(flag);
            out.writeLong(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
