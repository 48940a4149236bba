package node;

/** The input node that owns a key-event modifier once it is attached. */
public class InputNode {
}
