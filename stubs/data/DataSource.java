// Stands in for a renamed library type (data.DataSource) that a measurement service context hands out; no member of it is called.
package data;

public interface DataSource {
}
