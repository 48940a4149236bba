package navigation

import androidx.navigation.NavOptions

/**
 * NavOptions from the arguments in navigation 2.4's constructor order (singleTop, restoreState, popUpTo,
 * popUpToInclusive, popUpToSaveState, enter, exit, popEnter, popExit). Navigation 2.3.5, the one served
 * here with this toolchain, has no saved or restored back stacks, so those two flags have nothing to set.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NavigationOptions(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setPopUpTo(popUpToId, popUpToInclusive)
    .setEnterAnim(enterAnim)
    .setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim)
    .setPopExitAnim(popExitAnim)
    .build()
