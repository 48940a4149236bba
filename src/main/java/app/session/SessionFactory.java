package app.session;

import sessionimpl.SessionImpl;
import app.throwables.ThrowableSuppressor;
import sessions.Session2;

public class SessionFactory extends ThrowableSuppressor {

    @Override
    public final Session2 create(){
        return new SessionImpl();
    }
    
}
