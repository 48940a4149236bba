// Stand-in for the base class the cast plugin's session listener extends (a Cast SDK session
// listener that ignores every event; the Cast SDK is a stand-in here). Subclasses override what they need.
package android.support.v4.media;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public abstract class SessionListenerBase implements SessionManagerListener<Session> {
    @Override
    public void onSessionStarted(Session session, String sessionId) {
    }

    @Override
    public void onSessionEnding(Session session) {
    }

    @Override
    public void onSessionEnded(Session session, int error) {
    }
}
