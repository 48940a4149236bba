package app.meta;

/** Something that can stand on the right of a query condition. */
public interface ConditionOperand {
}
