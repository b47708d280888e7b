/*
 * Enumerates three release stages, one stable and two unstable.
 */
package app.release;

public enum ReleaseStage {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
