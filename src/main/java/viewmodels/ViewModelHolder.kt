package viewmodels

/** The holder screens build their view models from, under the name the store suppliers use. */
typealias ViewModelHolder = app.di2.ViewModelHolder
