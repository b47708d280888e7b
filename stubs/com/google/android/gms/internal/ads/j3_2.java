// Stand-in for a renamed Google Mobile Ads SDK internal (j3_2): the set of value codecs a preferences store uses, in one adapter.
package com.google.android.gms.internal.ads;

public final class j3_2 {
    public final Object converter;
    public final Object stringWriter;
    public final Object mapper;
    public final Object stringReader;
    public final Object intWriter;
    public final Object intReader;
    public final Object longWriter;
    public final Object longReader;
    public final Object floatWriter;
    public final Object floatReader;
    public final Object fallback;

    public j3_2(Object converter, Object stringWriter, Object mapper, Object stringReader, Object intWriter,
                Object intReader, Object longWriter, Object longReader, Object floatWriter, Object floatReader,
                Object fallback) {
        this.converter = converter;
        this.stringWriter = stringWriter;
        this.mapper = mapper;
        this.stringReader = stringReader;
        this.intWriter = intWriter;
        this.intReader = intReader;
        this.longWriter = longWriter;
        this.longReader = longReader;
        this.floatWriter = floatWriter;
        this.floatReader = floatReader;
        this.fallback = fallback;
    }
}
