// Stands in for media3's renamed video frame listener (frames.FrameListener): told of frames a source renders.
package frames

interface FrameListener
