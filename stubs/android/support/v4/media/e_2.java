// Stands in for a renamed media-compat helper (android.support.v4.media.e_2): an entry of a table read by name or from bytes;
// only the type is used here.
package android.support.v4.media;

public class e_2 {
}
