// Stands in for the Cast SDK's ApplicationMetadata (renamed cast.ApplicationMetadata): the running receiver application's id and name.
package cast;

import java.util.Objects;

public class ApplicationMetadata {
    public final String applicationId;
    public final String name;

    public ApplicationMetadata(String applicationId, String name) {
        this.applicationId = applicationId;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ApplicationMetadata)) return false;
        ApplicationMetadata other = (ApplicationMetadata) o;
        return Objects.equals(applicationId, other.applicationId) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(applicationId, name);
    }
}
