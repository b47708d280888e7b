// Stands in for the Glide defaults holder under a second renamed name (imaging.GlideDefaults); same as app.imageloader.GlideDefaults.
package imaging

typealias GlideDefaults = app.imageloader.GlideDefaults
