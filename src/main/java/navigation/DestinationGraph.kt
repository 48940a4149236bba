package navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** Navigation graph helpers that navigation 2.3.5 keeps private. */
object DestinationGraph {

    /** The graph's start destination, following nested graphs down to a leaf. */
    @JvmStatic
    fun findStartDestination(graph: NavGraph): NavDestination {
        var destination: NavDestination = graph
        while (destination is NavGraph) {
            destination = destination.findNode(destination.startDestination) ?: break
        }
        return destination
    }
}
