package app.ads.errors

import com.google.android.gms.ads.AdRequest

/** The ad request the app builds from an [AdRequestBuilder]: an SDK AdRequest (a class, so Java code can name it). */
class AdRequestParams(builder: AdRequestBuilder) : AdRequest(builder)
