// Stand-in for the Brightcove player SDK's store argument (the SDK is not served): what a BaseStore call is given.
package store;

public class StoreArgument {
}
