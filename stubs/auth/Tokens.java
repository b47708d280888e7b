// Stands in for a renamed component assembled by a provider (auth.Tokens): the seven parts it was built from.
package auth;

import bounds.Bound;
import objectpool.ObjectPool;

public final class Tokens {
    public final Bound first;
    public final Bound second;
    public final Bound third;
    public final Bound fourth;
    public final Options options;
    public final AuthToken token;
    public final ObjectPool pool;

    public Tokens(Bound first, Bound second, Bound third, Bound fourth, Options options, AuthToken token, ObjectPool pool) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.options = options;
        this.token = token;
        this.pool = pool;
    }
}
