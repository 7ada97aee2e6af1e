/*
 * Data-free action; every reference is the same single instance.
 */
package jalvedor.action

object NoAction : JalvedorAction
