// Stand-in for Api.AnyClient (Play services GoogleApi client base) under the renamed name the code uses.
package apicall;

public interface AnyClient {
}
