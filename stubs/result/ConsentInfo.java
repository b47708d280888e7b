// Stand-in for the UMP consent SDK's consent result (renamed result.ConsentInfo): consent status, privacy requirement
// and the form to show, if any.
package result;

import consent.ConsentForm;
import privacy.RequirementStatus;

public class ConsentInfo {
    public int status;
    public RequirementStatus requirement;
    public ConsentForm form;
}
