/*
 * Checks the query function expressions: name, value class, kind code, argument array, aliasing,
 * the equality comparisons they build, and equals/hashCode.
 */
package app.query.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.meta.QueryAttribute;
import app.query.AliasableExpression;
import app.query.ComparisonOperator;
import app.query.ValueExpression;
import com.brightcove.player.store.DownloadRequest;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class FunctionsTest {

    /**
     * Fixed Long attribute named size, used as the function argument throughout; it has kind 0 and
     * a null inner expression.
     */
    private static final QueryAttribute<Long> SIZE = new QueryAttribute<Long>() {
        public int getKind() { return 0; }
        public ValueExpression<Long> getInner() { return null; }
        public String getName() { return "size"; }
        public Class<Long> getValueClass() { return Long.class; }
    };

    @Test
    public void describeFunctionCalls() {
        RandomFunction random = new RandomFunction();
        assertEquals("random", random.getName());
        assertEquals(Float.class, random.getValueClass());
        assertEquals(5, random.getKind());
        assertEquals(0, random.getArguments().length);
        // setAlias returns the same instance, so calls can be chained.
        assertSame(random, random.setAlias("r"));
        assertEquals("r", random.getAlias());

        SumFunction<Long> sum = new SumFunction<>(SIZE);
        assertEquals("sum", sum.getName());
        assertEquals(Long.class, sum.getValueClass());
        assertArrayEquals(new Object[]{SIZE}, sum.getArguments());
        // The arguments are the expression followed by the constant 1 and the given 3.
        assertArrayEquals(new Object[]{SIZE, 1, 3}, new SubstrFunction<Long>(SIZE, 3).getArguments());

        CountFunction count = new CountFunction();
        assertEquals("count", count.getName());
        // A count built with no arguments uses the DownloadRequest class as its single argument.
        assertArrayEquals(new Object[]{DownloadRequest.class}, count.getArguments());
    }

    @Test
    public void comparisonsAreEqual() {
        SumFunction<Long> sum = new SumFunction<>(SIZE);
        // eq wraps a literal value, while equalTo takes another expression; both record EQUAL with
        // the function on the left.
        AliasableExpression.Comparison byValue = sum.eq(10L);
        assertSame(sum, byValue.left);
        assertEquals(ComparisonOperator.EQUAL, byValue.operator);
        assertEquals(10L, byValue.right);
        AliasableExpression.Comparison byExpression = sum.equalTo(SIZE);
        assertEquals(ComparisonOperator.EQUAL, byExpression.operator);
        assertSame(SIZE, byExpression.right);
        assertEquals(sum, sum);
    }

    @Test
    public void equalFunctionsFindEachOtherInAHashSet() {
        Set<Object> functions = new HashSet<>(List.of(new SumFunction<>(SIZE)));
        // A separate SumFunction over the same attribute is found, so equality and hashing are by
        // content, not identity. The substr function over the same attribute is not found.
        assertTrue(functions.contains(new SumFunction<>(SIZE)));
        assertFalse(functions.contains(new SubstrFunction<Long>(SIZE, 3)));
    }
}
