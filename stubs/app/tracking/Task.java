package app.tracking;

/** Stand-in for the analytics SDK's (Flurry's) queued task: a unit of work run by dispatch(). */
public abstract class Task {

    public abstract void dispatch();
}
