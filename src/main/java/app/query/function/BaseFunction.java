/*
 * Base for named function expressions. Subclasses pass a value type and name to the constructor
 * and supply their arguments through getArguments. Equality and hashing combine the name, value
 * type, alias and arguments, so two functions with the same name and arguments but different
 * aliases are unequal, while subclasses with matching fields are equal regardless of class. eq and
 * equalTo build comparisons against this function, and TypedLiteral is a separate expression that
 * carries only a value class.
 */
package app.query.function;

import app.meta.ConditionOperand;
import app.query.AliasableExpression;
import app.query.ComparisonOperator;
import app.query.ValueExpression;
import app.util.Equality;

import java.util.Arrays;

public abstract class BaseFunction<V> extends AliasableExpression<V> {
    public final Identifier identifier;
    public final Class<V> valueType;
    public String alias;

    public abstract Object[] getArguments();

    @Override
    public final AliasableExpression.Comparison eq(Object value) {
        // eq takes a plain value and goes through the inherited equalToValue, while equalTo below
        // takes an expression.
        return equalToValue(value);
    }

    @Override
    public final Class<V> getValueClass() {
        return this.valueType;
    }

    @Override
    public final int getKind() {
        return 5;
    }

    @Override
    public final AliasableExpression.Comparison equalTo(ValueExpression right) {
        ComparisonOperator operator = ComparisonOperator.EQUAL;
        // The cast throws ClassCastException if right does not implement ConditionOperand.
        return new AliasableExpression.Comparison<>(this, operator, (ConditionOperand) right);
    }

    @Override
    public final String getName() {
        return this.identifier.name;
    }

    @Override
    public final AliasableExpression setAlias(String alias) {
        // setAlias changes this instance and returns it for chaining; because alias feeds equals
        // and hashCode, setting it after the function is used as a hash key changes its hash.
        this.alias = alias;
        return this;
    }

    @Override
    public final String getAlias() {
        return this.alias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseFunction)) {
            return false;
        } else {
            BaseFunction that = (BaseFunction) other;
            // Names are compared rather than Identifier objects, so caseSensitive takes no part in
            // equality.
            if (!Equality.areEqual(this.identifier.name, that.identifier.name)) {
                return false;
            } else if (!Equality.areEqual(this.valueType, that.valueType)) {
                return false;
            } else if (!Equality.areEqual(this.alias, that.alias)) {
                return false;
            } else {
                // Arrays.equals compares arguments element by element with equals, and two null
                // arrays count as equal.
                return Arrays.equals(this.getArguments(), that.getArguments());
            }
        }
    }

    @Override
    public final int hashCode() {
        // Equal names, types, aliases and argument contents give equal hashes, matching equals.
        return Arrays.deepHashCode(new Object[]{this.identifier.name, this.valueType, this.alias, this.getArguments()});
    }

    public BaseFunction(Class valueType, String name) {
        // Every function built through this constructor gets caseSensitive false.
        this.identifier = new BaseFunction.Identifier(name, false);
        this.valueType = valueType;
    }

    public static final class Identifier {
        public final String name;
        public final boolean caseSensitive;

        public Identifier() {
            throw null;
        }

        @Override
        public final String toString() {
            return this.name;
        }

        /**
         * toString returns the bare name, so an Identifier prints as the function name.
         */
        public Identifier(String name, boolean caseSensitive) {
            this.name = name;
            this.caseSensitive = caseSensitive;
        }
    }

    /**
     * Expression carrying only a value class, with no inner expression and an empty name.
     */
    public static final class TypedLiteral<X> implements ValueExpression<X> {
        public final Class<X> valueType;

        @Override
        public final int getKind() {
            return 5;
        }

        @Override
        public final ValueExpression<X> getInner() {
            return null;
        }

        @Override
        public final String getName() {
            return "";
        }

        @Override
        public final Class<X> getValueClass() {
            return this.valueType;
        }

        public TypedLiteral(Class<X> valueType) {
            this.valueType = valueType;
        }
    }
}
