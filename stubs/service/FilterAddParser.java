// Stands in for the Thrift arguments of Whisperplay's addServiceFilter call (renamed service.FilterAddParser): the filter and the callback.
package service;

public final class FilterAddParser extends FilterArgs {
}
