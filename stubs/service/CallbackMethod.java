// Stands in for the methods of Whisperplay's discovery callback service (renamed service.CallbackMethod).
package service;

public enum CallbackMethod {
    servicesUpdate,
    refreshComplete
}
