// Stands in for media3's renamed VideoRendererEventListener (video.VideoEventListener).
package video

interface VideoEventListener
