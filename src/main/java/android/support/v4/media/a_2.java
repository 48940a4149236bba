package android.support.v4.media;

/** Shared empty base class of MainThreadRunner and CastComponent.SessionEndingListener. */
public class a_2 {
}
