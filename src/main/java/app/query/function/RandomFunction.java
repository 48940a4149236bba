/*
 * random function returning Float with no arguments, so any two unaliased instances are equal and
 * hash alike.
 */
package app.query.function;

public final class RandomFunction extends BaseFunction<Float> {

    @Override
    public final Object[] getArguments() {
        return new Object[0];
    }

    public RandomFunction() {
        super(Float.class, "random");
    }
}
