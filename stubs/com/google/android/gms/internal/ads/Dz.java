// Stand-in for a renamed Google Mobile Ads SDK internal (Dz): the header of an RPC message: its name (a), type (b: 1 call, 2 reply, 3 exception,
// 4 one-way) and sequence id (c).
package com.google.android.gms.internal.ads;

public final class Dz {
    public final String a;
    public final byte b;
    public final int c;

    public Dz(byte type, int sequenceId, String name) {
        this.a = name;
        this.b = type;
        this.c = sequenceId;
    }

    @Override
    public String toString() {
        return "<Message name:'" + a + "' type: " + b + " seqid:" + c + ">";
    }
}
