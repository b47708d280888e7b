// Stands in for a renamed Ktor internal (app.response.ResponseTyping): declares the type of what a response sends next.
package app.response

import app.reflect.TypeInfo
import app.server.CallResponse

object ResponseTyping {
    @JvmStatic
    fun setResponseType(response: CallResponse, type: TypeInfo?) {
        response.responseType = type
    }
}
