// Stands in for a renamed binary-preferences internal (app.values.ValueMapper): the value mapper a fetch strategy is given; no member
// of it is called.
package app.values;

public class ValueMapper {
}
