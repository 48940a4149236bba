package core;

/** Base of the media engine's state holders: keeps a flag and an optional tag. */
public class FlagHolder {
    public final boolean flag;
    public final Object tag;

    public FlagHolder(boolean flag, Object tag) {
        this.flag = flag;
        this.tag = tag;
    }
}
