// Stand-in for the UMP consent SDK request parameters (renamed consentparams.ConsentRequestParams).
package consentparams;

import java.util.List;

public class ConsentRequestParams {
    public boolean isTagForUnderAge;
    public Object debugSettings;
    public List<String> testIdentifiers;
}
