// Stands in for the Cast framework's SessionManagerListener under the renamed names the code uses: told each step of a Cast session.
package castframework;

public interface SessionManagerListener {
    void startSession(CastSessionHandle session);

    void startAnalyticsSession(CastSessionHandle session, String sessionId);

    void handleSessionFailure(CastSessionHandle session, int error);

    void handleSessionEnd(CastSessionHandle session, int error);

    void setSession(CastSessionHandle session);

    void resumeSession(CastSessionHandle session, String sessionId);

    void resumeSessionState(CastSessionHandle session, boolean wasSuspended);

    void handleSessionError(CastSessionHandle session, int error);

    void endSession(CastSessionHandle session, int reason);
}
