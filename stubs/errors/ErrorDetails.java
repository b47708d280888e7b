// Stand-in for the Google Mobile Ads SDK's error parcel under its other renamed name (errors.ErrorDetails): code,
// message, domain, the cause and the response info of an ad error.
package errors;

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
