package core;

/** Base of the media engine's labelled holders: keeps one flag. */
public class FlagBase {
    public final boolean flag;

    public FlagBase(boolean flag) {
        this.flag = flag;
    }
}
