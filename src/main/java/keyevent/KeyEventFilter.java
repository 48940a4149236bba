/*
 * Holds a key filter and a fallback filter, both functions from KeyEventWrapper to Boolean, plus a
 * mutable owner node, as one link of a UI modifier chain. Folding, matching and chaining are all
 * handed to UiModifier.Link.DefaultImpls, so the class adds only its stored state.
 */
package keyevent;

import functions.BinaryFunction;
import app.functions.UnaryFunction;


import node.InputNode;

import ui.LinkChain;
import ui.UiModifier;

public final class KeyEventFilter implements UiModifier.Link {

    public final UnaryFunction<KeyEventWrapper, Boolean> fallbackFilter;
    public final UnaryFunction<KeyEventWrapper, Boolean> keyFilter;
    public InputNode owner;

    /**
     * Takes raw UnaryFunction types, so the argument types of the filters are not checked here.
     */
    public KeyEventFilter(UnaryFunction keyFilter, UnaryFunction fallbackFilter) {


        this.keyFilter = keyFilter;
        this.fallbackFilter = fallbackFilter;
    }


    @Override
    public <R> R foldIn(R initial, BinaryFunction<? super R, ? super UiModifier.Link, ? extends R> operation) {
        return UiModifier.Link.DefaultImpls.foldIn(this, initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, BinaryFunction<? super UiModifier.Link, ? super R, ? extends R> operation) {
        return UiModifier.Link.DefaultImpls.foldOut(this, initial, operation);
    }

    @Override
    public boolean matches(LinkChain.Predicate predicate) {
        return UiModifier.Link.DefaultImpls.matches(this, predicate);
    }

    @Override
    public UiModifier then(UiModifier other) {
        return UiModifier.Link.DefaultImpls.then(this, other);
    }


}
