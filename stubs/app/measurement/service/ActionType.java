// Stands in for a renamed Analytics for Firebase internal enum (app.measurement.service.ActionType): the kinds of measurement action.
package app.measurement.service;

public enum ActionType {
    NONE,
    LOG,
    UPDATE,
    REMOVE
}
