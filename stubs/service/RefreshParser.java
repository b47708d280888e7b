// Stands in for the Thrift arguments of Whisperplay's refresh call (renamed service.RefreshParser): the filter and the callback.
package service;

public final class RefreshParser extends FilterArgs {
}
