/*
 * Abstract callback that receives one element at a time together with the ExecutionContext it is
 * visited under.
 */
package app.collections;

import app.context.ExecutionContext;

public abstract class Visitor<T> {

    public abstract void visit(Object element, ExecutionContext context);
}
