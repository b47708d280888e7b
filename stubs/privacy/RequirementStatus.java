// Stand-in for the UMP consent SDK's privacy-option requirement (renamed privacy.RequirementStatus).
package privacy;

public enum RequirementStatus {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED
}
