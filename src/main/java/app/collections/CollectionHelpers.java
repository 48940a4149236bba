package app.collections;

/** Base of the sequence helpers' facade chain (CollectionUtils, IterableBase). */
public class CollectionHelpers {
}
