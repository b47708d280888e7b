// Stands in for a renamed Cast TV callback interface (cast.tv.internal.a_2), as a type.
package com.google.android.gms.cast.tv.internal;

public interface a_2 {
}
