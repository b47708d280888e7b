// Stands in for a renamed text holder (app.content.TextBlock): its lines of text.
package app.content

class TextBlock(@JvmField val text: List<String>)
