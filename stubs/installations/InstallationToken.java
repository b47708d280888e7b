// Stand-in for Firebase Installations' auth token result under the renamed name the code uses.
package installations;

public final class InstallationToken {
    public final String token;

    public InstallationToken(String token) {
        this.token = token;
    }
}
