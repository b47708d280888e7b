// Stands in for a renamed component a token set is built from (auth.AuthToken), as a type.
package auth;

public interface AuthToken {
}
