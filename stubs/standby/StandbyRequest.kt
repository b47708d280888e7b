// Stands in for a renamed Amazon Whisperplay internal (standby.StandbyRequest): a device to look up, by id and address.
package standby

import android.net.Uri

class StandbyRequest(@JvmField val id: String, @JvmField val uri: Uri)
