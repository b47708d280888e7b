// Stands in for the Thrift arguments of Whisperplay's removeServiceFilter call (renamed service.FilterRemoveParser): the filter and the callback.
package service;

public final class FilterRemoveParser extends FilterArgs {
}
