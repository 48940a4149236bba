/*
 * Adds nothing to CollectionHelpers; CollectionUtils extends it.
 */
package app.collections;

public class IterableBase extends CollectionHelpers {
}
