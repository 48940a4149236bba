package function;

/** Maps one value to another (functions.ObjectFunction is this same type). */
public interface Mapper {

    Object apply(Object value);
}
