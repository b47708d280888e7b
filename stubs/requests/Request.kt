// Stands in for a renamed Firebase internal (requests.Request): a request a holder tracks.
package requests

interface Request
