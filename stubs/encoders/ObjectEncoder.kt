// Stands in for a renamed Firebase encoders internal (encoders.ObjectEncoder): the encoder of one object type.
package encoders

fun interface ObjectEncoder : Encoder
