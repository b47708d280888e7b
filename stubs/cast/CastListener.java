// Stands in for the Cast SDK's Cast.Listener (renamed cast.CastListener): told when the receiver's state changes.
package cast;

public interface CastListener {
    void onApplicationMetadataChanged(ApplicationMetadata metadata);

    void onApplicationStatusChanged();

    void onVolumeChanged();

    void onActiveInputStateChanged(int activeInputState);

    void onStandbyStateChanged(int standbyState);
}
