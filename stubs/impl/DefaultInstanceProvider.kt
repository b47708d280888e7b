// Stands in for a renamed DI-library internal (impl.DefaultInstanceProvider): the default source of instances.
package impl

import base.InstanceProvider

class DefaultInstanceProvider : InstanceProvider
