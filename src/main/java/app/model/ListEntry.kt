package app.model

/** The product status row, under the name the diff callback imports it by. */
typealias ListEntry = model.ListEntry
