// Stands in for a renamed EGL surface holder (app.egl.EglSurfaceHolder): the surface an action draws on.
package app.egl

class EglSurfaceHolder(@JvmField val surface: Any?)
