/*
 * Holds a chain of modifier links. DefaultImpls gives a single link's default behaviour as static
 * helpers: each fold applies the operation once to that link, matches tests the link itself, and
 * then wraps the link and the other modifier in a LinkChain.
 */
package ui;

import functions.BinaryFunction;

/** A chain of UI modifier links; then() appends another modifier. */
public interface UiModifier {

    UiModifier then(UiModifier other);

    /** One link of a modifier chain. */
    interface Link extends UiModifier {

        <R> R foldIn(R initial, BinaryFunction<? super R, ? super Link, ? extends R> operation);

        <R> R foldOut(R initial, BinaryFunction<? super Link, ? super R, ? extends R> operation);

        boolean matches(LinkChain.Predicate predicate);

        /** What a single link does by default. */
        final class DefaultImpls {

            /**
             * The accumulator comes first here, while foldOut passes the link first; keep this
             * argument order.
             */
            public static <R> R foldIn(Link link, R initial, BinaryFunction<? super R, ? super Link, ? extends R> operation) {
                return operation.invoke(initial, link);
            }

            public static <R> R foldOut(Link link, R initial, BinaryFunction<? super Link, ? super R, ? extends R> operation) {
                return operation.invoke(link, initial);
            }

            public static boolean matches(Link link, LinkChain.Predicate predicate) {
                return predicate.test(link);
            }

            /**
             * The link becomes the outer part of the chain, so it comes before the other modifier.
             */
            public static UiModifier then(Link link, UiModifier other) {
                return new LinkChain(link, other);
            }
        }
    }
}
