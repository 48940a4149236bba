package keyevent;

/** A key event as the key filters of KeyEventFilter receive it. */
public final class KeyEventWrapper {
}
