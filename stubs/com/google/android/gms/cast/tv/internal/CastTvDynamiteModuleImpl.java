// Stands in for the Cast TV SDK's dynamite module (cast.tv.internal.CastTvDynamiteModuleImpl): d is its log.
package com.google.android.gms.cast.tv.internal;

import castinternal.Logger;

public class CastTvDynamiteModuleImpl {
    public static final Logger d = new Logger("CastTvDynamiteModuleImpl");
}
