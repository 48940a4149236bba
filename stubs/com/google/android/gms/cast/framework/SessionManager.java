// Stand-in for the Cast SDK's SessionManager (no Cast device here): startSession connects a new in-memory
// Cast session (as picking a device would) and endCurrentSession ends it; listeners hear of both.
package com.google.android.gms.cast.framework;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Cast SDK's, startSession connects a session at once with no receiver device, and
 * endCurrentSession ignores stopCasting and reports error 0.
 */
public class SessionManager {
    private final List<SessionManagerListener<Session>> listeners = new ArrayList<>();
    private CastSession current;
    private int sessions;

    public CastSession getCurrentCastSession() {
        return current;
    }

    public void addSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.remove(listener);
    }

    public void startSession(Intent intent) {
        CastSession session = new CastSession();
        session.connected = true;
        current = session;
        String id = "session-" + (++sessions);
        for (SessionManagerListener<Session> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, id);
        }
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(session);
        }
        session.connected = false;
        current = null;
        for (SessionManagerListener<Session> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}
