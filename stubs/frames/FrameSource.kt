// Stands in for media3's renamed video frame source (frames.FrameSource): where decoded frames come from.
package frames

interface FrameSource
