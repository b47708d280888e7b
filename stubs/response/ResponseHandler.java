// Stands in for a renamed Whisperplay service interface (response.ResponseHandler): a service that answers RPC requests, as a type.
package response;

public interface ResponseHandler {
}
