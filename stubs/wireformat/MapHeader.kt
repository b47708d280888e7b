// Stands in for Thrift's TMap under the renamed name wireformat.MapHeader: the same class as protocoltypes.MapHeader.
package wireformat

typealias MapHeader = protocoltypes.MapHeader
