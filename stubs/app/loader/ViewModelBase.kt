// Stands in for AndroidX's ViewModel under a renamed package (app.loader.ViewModelBase): the served class.
package app.loader

typealias ViewModelBase = androidx.lifecycle.ViewModel
