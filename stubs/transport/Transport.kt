// Stands in for Thrift's TTransport under the renamed name transport.Transport: the same class as wire.Transport.
package transport

typealias Transport = wire.Transport
