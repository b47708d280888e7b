// Stands in for a renamed Firebase Installations internal (installations.ResponseCode): how a token request ended.
package installations

enum class ResponseCode {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
