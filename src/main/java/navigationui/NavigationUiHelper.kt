package navigationui

import androidx.navigation.NavDestination

/** NavigationUI's destination matching, which navigation 2.3.5 keeps package-private. */
object NavigationUiHelper {

    /** Whether the destination, or one of the graphs holding it, has the given id. */
    @JvmStatic
    fun matchDestination(destination: NavDestination, destId: Int): Boolean {
        var current: NavDestination? = destination
        while (current != null) {
            if (current.id == destId) return true
            current = current.parent
        }
        return false
    }
}
