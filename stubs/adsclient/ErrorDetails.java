// Stand-in for the Google Mobile Ads SDK's error parcel (renamed adsclient.ErrorDetails): code, message, domain, the
// cause and the response info of an ad error.
package adsclient;

public class ErrorDetails {
    public final int a;
    public final String b;
    public final String c;
    public final ErrorDetails d;
    public final Object e;

    public ErrorDetails(int code, String message, String domain, ErrorDetails cause, Object responseInfo) {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
        this.e = responseInfo;
    }
}
