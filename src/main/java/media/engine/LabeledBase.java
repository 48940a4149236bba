/*
 * Adds a read-only text label to FlagBase, handing the boolean flag to the superclass constructor.
 */
package media.engine;

import core.FlagBase;

public class LabeledBase extends FlagBase {

    public final String label;

    public LabeledBase(int code, String string, boolean flag) {
        super(flag);
        this.label = string;
    }

    public final String getLabel() {
        return this.label;
    }
}
