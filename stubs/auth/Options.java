// Stands in for a renamed component a token set is built from (auth.Options), as a type.
package auth;

public interface Options {
}
