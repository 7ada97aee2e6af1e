/*
 * Builds a NavHostController with a two-route Compose graph and navigates from signup to
 * addressFinder. It then checks that invoking PopBackStackLambda with 0 as its second argument
 * returns to signup.
 */
package app.signup.ui

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopBackStackLambdaTest {

    @Test
    fun goingBackFromTheAddressFinderReturnsToTheForm() {
        val navController = NavHostController(RuntimeEnvironment.getApplication())
        // The graph's composable destinations need a ComposeNavigator registered before the graph
        // is set.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.graph = navController.createGraph(startDestination = "signup") {
            composable("signup") {}
            composable("addressFinder") {}
        }
        navController.navigate("addressFinder")

        PopBackStackLambda(navController, 0).invoke()

        assertEquals("signup", navController.currentDestination?.route)
    }
}
