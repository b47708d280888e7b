// Stands in for Thrift's TList under the renamed name wireformat.ListHeader: the same class as protocoltypes.ListHeader.
package wireformat

typealias ListHeader = protocoltypes.ListHeader
