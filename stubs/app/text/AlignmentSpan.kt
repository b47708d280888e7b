// Stands in for media3's renamed marker span (app.text.AlignmentSpan): horizontal text inside vertical text.
package app.text

class AlignmentSpan
